/*
 * Shows a titled screen of licence texts with one button that opens another activity. createIntent
 * packs a title resource, a ButtonInfo and a LicenseInfo array as extras. onCreate unpacks them,
 * sets the title and the button, and on first creation joins each licence into one marked-up
 * string for a ShowTextsFragment. Both sides use the same three keys, so the screen is meant to be
 * started through createIntent.
 */
package com.norlebex.baseutils.apputils.showlicenses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.norlebex.baseutils.R;
import com.norlebex.baseutils.apputils.showtexts.ShowTextsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The licence screen: each licence's title and text, shown by a ShowTextsFragment, under a button
 * that opens another activity by its class name.
 */
public final class ShowLicensesActivity extends AppCompatActivity {
    /**
     * These keys are shared by createIntent and onCreate, so renaming one on only one side loses
     * that extra.
     */
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_BUTTON = "KEY_BUTTON";
    private static final String KEY_LICENSES = "KEY_LICENSES";

    @Nullable
    public static Intent createIntent(@NonNull final Activity activity, @StringRes final int titleRes, @NonNull final ButtonInfo button, @NonNull final LicenseInfo[] licenses) {
        return new Intent(activity, ShowLicensesActivity.class)
                .putExtra(KEY_TITLE, titleRes)
                .putExtra(KEY_BUTTON, button)
                .putExtra(KEY_LICENSES, licenses);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_licenses);
        final int titleRes = getIntent().getIntExtra(KEY_TITLE, 0);
        setTitle(titleRes);

        // Precondition: the intent carries KEY_BUTTON, as createIntent always puts it there; it is
        // read here with no null check.
        final ButtonInfo button = (ButtonInfo) getIntent().getSerializableExtra(KEY_BUTTON);
        final Button buttonView = findViewById(R.id.licenses_button);
        buttonView.setText(button.labelRes);
        buttonView.setOnClickListener(v -> {
            try {
                // The class name is resolved within this app's own package at click time.
                startActivity(new Intent().setClassName(this, button.activityClassName));
            } catch (ActivityNotFoundException e) {
                // The named activity is not part of this app: the button does nothing.
            }
        });

        // On first creation only; after a restore the fragment manager brings back the earlier
        // fragment itself, so the texts are built once.
        if (savedInstanceState == null) {
            final List<String> texts = new ArrayList<>();
            for (final LicenseInfo license : (LicenseInfo[]) getIntent().getSerializableExtra(KEY_LICENSES)) {
                // A title "A" with body "B" gives "<b>A</b>\nB\n"; the entries keep the array's
                // order, one string per licence.
                texts.add("<b>" + getString(license.titleRes) + "</b>\n" + getString(license.bodyRes) + "\n");
            }
            // The screen's title resource goes into the fragment's data together with the joined
            // texts.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ShowTextsFragment.Companion.newInstance(
                            new ShowTextsFragment.ShowTextsData(titleRes, null, 0, texts)))
                    .commit();
        }
    }
}
