/*
 * Keeps an unlock flag and the time it was set in one private preferences file; reset clears both.
 * isPackageInstalled checks for another package through PackageVersions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The unlock state that the unlocker app hands over, kept in SharedPreferences. Nothing unlocks by
 * default: only a recorded unlock does.
 */
public final class UnlockStore {
    private static final String PREFS = "unlock_store";
    private static final String KEY_UNLOCKED = "unlocked";
    private static final String KEY_TIME = "unlock_time";

    /**
     * Every method opens the file by this one name, so they all share one state.
     */
    private static SharedPreferences prefs(@NonNull final Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isUnlocked(@NonNull final Context context) {
        return prefs(context).getBoolean(KEY_UNLOCKED, false);
    }

    /**
     * Records the unlock and its time, which checkLicence measures its two and four weeks from.
     */
    public static void setUnlocked(@NonNull final Context context) {
        // apply writes to disk in the background, but reads in this process see both new values at
        // once.
        prefs(context).edit().putBoolean(KEY_UNLOCKED, true).putLong(KEY_TIME, System.currentTimeMillis()).apply();
    }

    public static void reset(@NonNull final Context context) {
        // clear removes both keys, after which isUnlocked returns false and getInstallTime returns
        // 0.
        prefs(context).edit().clear().apply();
    }

    /**
     * The time of the last recorded unlock, 0 when there is none.
     */
    public static long getInstallTime(@NonNull final Context context) {
        return prefs(context).getLong(KEY_TIME, 0L);
    }

    public static boolean isPackageInstalled(@NonNull final Context context, @NonNull final String packageName) {
        return PackageVersions.getVersionCode(context, packageName) != null;
    }
}
