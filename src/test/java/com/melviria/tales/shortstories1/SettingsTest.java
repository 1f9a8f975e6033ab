/*
 * Checks the settings screen, reached through Support on the main screen, and the screens its
 * entries open. openSettings chains launch, click and follow. preference reads an entry from the
 * settings activity's first fragment. clickEntry clicks an entry, checks the target class and the
 * fade-in of the started intent while leaving it queued, and then follows it. listRows flattens
 * the ListView that fills a screen's content into one string, so a whole list compares at once.
 */
package com.melviria.tales.shortstories1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.melviria.tales.shortstories1.settings.SettingsFragment;
import com.norlebex.baseutils.apputils.showlicenses.ShowLicensesActivity;
import com.norlebex.moreapps.MoreAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** The settings screen, opened by Support on the main screen reached from the launcher. */
    static SettingsFragment.SettingsActivity openSettings() {
        final Activity main = Screens.launchAndFollow();
        main.findViewById(R.id.btnSupport).performClick();
        return (SettingsFragment.SettingsActivity) Screens.follow(main);
    }

    static Preference preference(final FragmentActivity settings, final String key) {
        final PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
        return fragment.findPreference(key);
    }

    /** Clicks the settings entry and opens the screen it starts. */
    static Activity clickEntry(final String key, final Class<? extends Activity> expected) {
        final SettingsFragment.SettingsActivity settings = openSettings();
        preference(settings, key).performClick();
        // peek leaves the intent queued, so Screens.follow can still take it below.
        final Intent next = shadowOf(settings).peekNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The settings screen must pass my_fade_in as the enter animation when it starts the next
        // screen.
        assertEquals(R.anim.my_fade_in, shadowOf(settings).getPendingTransitionEnterAnimationResourceId());
        return Screens.follow(settings);
    }

    /** The rows of the list that is the screen's content, each followed by ';'. */
    static String listRows(final Activity screen) {
        // The list is taken as the first child of android.R.id.content, so the screen must use a
        // ListView as its whole content view.
        final ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        final StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is the adapter item's string form followed by ';'; an empty list yields "".
            rows.append(list.getAdapter().getItem(i)).append(';');
        }
        return rows.toString();
    }

    @Test
    public void supportOpensSettingsWithTitleVersionAndFadeOnClose() {
        final SettingsFragment.SettingsActivity settings = openSettings();
        assertEquals(settings.getString(R.string.pref_settings_title), settings.getSupportActionBar().getTitle().toString());
        // The summary is the version prefix string with "1.0" appended directly after it.
        assertEquals(settings.getString(R.string.pref_version_summary) + "1.0",
                preference(settings, "prefKeyAppVersion").getSummary().toString());
        settings.finish();
        // finish records my_fade_out as the pending exit animation.
        assertEquals(R.anim.my_fade_out, shadowOf(settings).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void licencesShowEveryTitleInTheTitleColourAndEveryBody() {
        final AppCompatActivity licences = (AppCompatActivity) clickEntry("prefKeyOpensourcelicenses", ShowLicensesActivity.class);
        // The extra idle lets posted work on the licence screen run before the progress bar and
        // text are read.
        Screens.idle(0);
        assertEquals(licences.getString(R.string.pref_opensource_title), licences.getSupportActionBar().getTitle().toString());
        assertFalse(licences.findViewById(R.id.progressBar).isShown());
        final CharSequence text = ((TextView) licences.findViewById(R.id.textView)).getText();
        final int[][] licenseIds = {
                {R.string.str_license1_title, R.string.str_license1_body},
                {R.string.str_license2_title, R.string.str_license2_body},
                {R.string.str_license_apprater_title, R.string.str_license_apprater_body},
                {R.string.str_license_materialdesignicons_title, R.string.str_license_materialdesignicons_body},
                {R.string.str_license_toastcompat_title, R.string.str_license_toastcompat_body},
                {R.string.str_license_gson_title, R.string.str_license_gson_body},
                {R.string.str_license_glide_title, R.string.str_license_glide_body}};
        // Expects one ForegroundColorSpan per licence, and span i must cover exactly title i, so
        // the titles must appear in the array's order.
        final ForegroundColorSpan[] colours = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(licenseIds.length, colours.length);
        for (int i = 0; i < licenseIds.length; i++) {
            final String title = licences.getString(licenseIds[i][0]);
            assertEquals(title, text.subSequence(((Spanned) text).getSpanStart(colours[i]), ((Spanned) text).getSpanEnd(colours[i])).toString());
            // A body only has to appear somewhere in the text, not at a particular place.
            assertTrue(text.toString().contains(licences.getString(licenseIds[i][1])));
        }

        final Button more = licences.findViewById(R.id.licenses_button);
        assertEquals(licences.getString(R.string.pref_opensource_more), more.getText().toString());
        // With checkActivities(true), startActivity throws unless the intent resolves, so the
        // click below also shows that the library screen is declared.
        shadowOf(licences.getApplication()).checkActivities(true);
        more.performClick();
        final AppCompatActivity libraries = (AppCompatActivity) Screens.follow(licences);
        assertEquals(licences.getString(R.string.pref_opensource_more), libraries.getSupportActionBar().getTitle().toString());
        final String rows = listRows(libraries);
        // Passing rows as the message prints the whole list on failure; only the text up to the
        // colon is matched, so the version after it may vary.
        assertTrue(rows, rows.contains("(Apache-2.0) Gson (com.google.code.gson:gson:"));
    }

    @Test
    public void moreAppsListsTheNamedAppsInTheirOrder() {
        final AppCompatActivity moreApps = (AppCompatActivity) clickEntry("prefMoreApps", MoreAppsActivity.class);
        // The apps must appear in exactly this order, not sorted by name.
        assertEquals("App 1;App 5;App 8;App 9;App 2;App 6;App 4;App 7;", listRows(moreApps));
        // The up arrow is on when DISPLAY_HOME_AS_UP is set among the action bar's display
        // options.
        assertTrue((moreApps.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
