package unnamed;

import androidx.preference.PreferenceFragmentCompat;

/**
 * A settings screen's preferences, hosted by a BaseSettingsActivity.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {
}
