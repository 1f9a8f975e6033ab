/*
 * Provides the app's settings screen: a nested activity hosts this preference fragment, which
 * loads its preference XML, fills in the version summary and wires two clickable rows to the
 * more-apps screen and the license list. launchSettings opens the nested activity through the base
 * class, and showLicenses is public and static so other screens can open the license list
 * directly. While the fragment is resumed it is registered as a listener on the screen's shared
 * preferences, and it is removed again on pause.
 */
package com.melviria.tales.shortstories1.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.norlebex.baseutils.apputils.showlicenses.ButtonInfo;
import com.norlebex.baseutils.apputils.showlicenses.LicenseInfo;
import com.norlebex.baseutils.apputils.showlicenses.ShowLicensesActivity;
import com.norlebex.moreapps.MoreAppsActivity;
import com.melviria.tales.shortstories1.MyApplication;
import com.melviria.tales.shortstories1.R;

import unnamed.ActivityChecks;
import unnamed.ActivityHelper;
import unnamed.AppInfo;
import unnamed.BaseSettingsActivity;
import unnamed.BaseSettingsFragment;
import unnamed.Navigator;
import unnamed.ThemeResolver;

public class SettingsFragment extends BaseSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Hosting activity; the base class asks it for the title and for the fragment class to show,
     * which is always SettingsFragment.
     */
    public static class SettingsActivity extends BaseSettingsActivity {

        @Nullable
        @Override
        public CharSequence getTitle(@NonNull Context context) {
            return context.getText(R.string.pref_settings_title);
        }

        @NonNull
        @Override
        public Class<? extends BaseSettingsFragment> getFragmentClass() {
            return SettingsFragment.class;
        }

        @Override
        public void finish() {
            super.finish();
            // Called right after finish so the fade pair replaces the default exit animation of
            // the closing activity.
            overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // Runs before super.onCreate so the resolved theme and the rest of this setup are in
            // place before the base class builds the screen.
            ActivityHelper.apply(this, null, ThemeResolver.resolve(this), null);
            super.onCreate(savedInstanceState);        //  CALL SUPER
        }
    }

    public static void launchSettings(@NonNull Context context) {
        BaseSettingsActivity.open(context, SettingsActivity.class);
    }

    /**
     * Returns true on every path, including when the activity is not usable, so the click always
     * counts as handled; the true flag and the fixed int array are passed to createIntent as they
     * are.
     */
    private boolean onMoreAppsClick(Preference preference) {
        FragmentActivity activity = getActivity();
        if (!ActivityChecks.isUsable(activity)) {
            return true;    //  Activity is invalid
        }

        final Intent i = MoreAppsActivity.createIntent(activity, true, new int[]{1, 5, 8, 9, 2, 6, 4, 7});
        Navigator.start(activity, i);

        return true;
    }

    private boolean onLicensesClick(Preference preference) {
        FragmentActivity activity = getActivity();
        if (!ActivityChecks.isUsable(activity)) {
            return true;    //  Activity is invalid
        }
        showLicenses(activity);
        return true;
    }

    /**
     * Opens the screen listing the open source licenses used by the app.
     */
    public static void showLicenses(@NonNull Activity activity) {
        // Seven title and body string-resource pairs, shown in this order.
        final LicenseInfo[] licenses = {
                new LicenseInfo(R.string.str_license1_title, R.string.str_license1_body),
                new LicenseInfo(R.string.str_license2_title, R.string.str_license2_body),
                new LicenseInfo(R.string.str_license_apprater_title, R.string.str_license_apprater_body),
                new LicenseInfo(R.string.str_license_materialdesignicons_title, R.string.str_license_materialdesignicons_body),
                new LicenseInfo(R.string.str_license_toastcompat_title, R.string.str_license_toastcompat_body),
                new LicenseInfo(R.string.str_license_gson_title, R.string.str_license_gson_body),
                new LicenseInfo(R.string.str_license_glide_title, R.string.str_license_glide_body)
        };
        // The extra button carries the fully qualified name of a further licenses activity;
        // createIntent may return null, and then nothing is opened.
        final Intent intent = ShowLicensesActivity.createIntent(activity, R.string.pref_opensource_title, new ButtonInfo(R.string.pref_opensource_more, "com.google.android.gms.oss.licenses.OssLicensesMenuActivity"), licenses);
        if (intent != null) {
            Navigator.start(activity, intent);
        }
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @NonNull String rootKey) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.preferences_settings, rootKey);
        // Must follow setPreferencesFromResource, because findPreference only finds keys once the
        // XML hierarchy is loaded, and a null result would throw in setupPreferences.
        setupPreferences();
    }

    public final void setupPreferences() {
        // The application context is used only for the package version lookup.
        Context context = MyApplication.getAppContext();

        //---------------------- VERSION NAME
        String versionName = AppInfo.getVersionName(context, context.getPackageName());
        // With no version name the summary stays as the XML defines it; otherwise the prefix
        // resource and the version are joined with no separator, e.g. 'Version ' and '2.3' give
        // 'Version 2.3', so any space must be in the resource.
        if (versionName != null) {
            Preference preference = findPreference("prefKeyAppVersion");
            preference.setSummary(getString(R.string.pref_version_summary) + versionName);
        }

        //---------------------- MORE APPS
        findPreference("prefMoreApps").setOnPreferenceClickListener((preference) -> {
            // Each listener returns its handler's result, which is always true, so the
            // preference's default click handling does not run.
            return onMoreAppsClick(preference);
        });

        //---------------------- OPENSOURCE LICENSES
        findPreference("prefKeyOpensourcelicenses").setOnPreferenceClickListener((preference) -> {
            return onLicensesClick(preference);
        });
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring registration after super.onResume, so
        // change callbacks arrive only while the fragment is resumed.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        ActivityChecks.isUsable(getActivity());
    }

    @Override
    public void onSharedPreferenceChanged(@NonNull SharedPreferences sharedPreferences, @NonNull String key) {
        // Called once per changed key, and only between onResume and onPause.
        ActivityChecks.isUsable(getActivity());
    }

}
