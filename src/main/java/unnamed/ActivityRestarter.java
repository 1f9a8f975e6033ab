/*
 * Restarts an activity by launching it again with the intent that started it.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class ActivityRestarter {
    /**
     * Starts the activity anew with its own intent and closes this instance, without animation.
     */
    public static void restart(@NonNull final Activity activity) {
        activity.startActivity(activity.getIntent());
        activity.finish();
        // This call comes after startActivity and finish because it sets the animations of the
        // transition they begin; 0 means no animation resource.
        activity.overridePendingTransition(0, 0);
    }
}
