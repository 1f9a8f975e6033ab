/*
 * Gives a null-safe test to run before working with an activity that may be gone; a null argument
 * returns false.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;

public final class ActivityChecks {
    /**
     * An activity is usable while it exists and is neither finishing nor destroyed.
     */
    public static boolean isUsable(@Nullable final Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
