/*
 * Shows a plain list of app names chosen by number. createIntent stores whether the up arrow is
 * shown and the ids. onCreate maps each id to a name from the moreapps_names array and shows the
 * names in a ListView built in code, with no layout file.
 */
package com.norlebex.moreapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps that the ids name, in their order; id N is entry N-1 of moreapps_names.
 */
public final class MoreAppsActivity extends AppCompatActivity {
    /**
     * These extra keys are shared by createIntent and onCreate.
     */
    private static final String KEY_SHOW_UP = "KEY_SHOW_UP";
    private static final String KEY_APP_IDS = "KEY_APP_IDS";

    /**
     * @param showUp whether the action bar shows the up arrow that closes the screen
     */
    @NonNull
    public static Intent createIntent(@NonNull final Context context, final boolean showUp, @NonNull final int[] appIds) {
        return new Intent(context, MoreAppsActivity.class)
                .putExtra(KEY_SHOW_UP, showUp)
                .putExtra(KEY_APP_IDS, appIds);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme without an action bar makes this null, so the up arrow is set only when a bar
        // exists.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra(KEY_SHOW_UP, false));
        }

        final String[] names = getResources().getStringArray(R.array.moreapps_names);
        final List<String> apps = new ArrayList<>();
        // Ids are 1-based: ids {2, 1} list names[1] and then names[0]. An id of 0, or one above
        // the array length, throws ArrayIndexOutOfBoundsException, and a duplicate id lists its
        // name twice.
        for (final int id : getIntent().getIntArrayExtra(KEY_APP_IDS)) {
            apps.add(names[id - 1]);
        }
        final ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, apps));
        setContentView(list);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen rather than navigating to a parent activity.
        finish();
        return true;
    }
}
