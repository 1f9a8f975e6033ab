/*
 * Adds one window flag to an activity; adding it leaves the window's other flags as they were.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public final class ActivitySetup {
    /**
     * Shows the activity full screen, without the status bar.
     */
    public static void apply(@NonNull final Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
