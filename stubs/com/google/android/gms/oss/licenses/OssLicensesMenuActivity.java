// Stand-in for Google's play-services-oss-licenses (OssLicensesMenuActivity), which no registry reached here serves.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's third-party libraries, each with its licence: one row a library of the raw resource
 * third_party_licenses, which the build writes from the pom's dependencies ("(Licence) Name (coordinates)").
 */
public final class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> libraries = new ArrayList<>();
        final int resId = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(resId), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().startsWith("(")) {
                    libraries.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        final ListView list = new ListView(this);
        // Rows here open nothing, whereas the library's menu opens a screen with the chosen
        // library's licence text when a row is tapped.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libraries));
        setContentView(list);
    }
}
