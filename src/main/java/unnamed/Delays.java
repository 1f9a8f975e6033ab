/*
 * Defers work by posting it to an activity's decor view; the delay is in milliseconds and the task
 * runs once.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class Delays {
    /**
     * Runs the task on the activity's main thread after the delay, through its window.
     */
    public static void runDelayed(@NonNull final Activity activity, final long delayMillis, @NonNull final Runnable task) {
        activity.getWindow().getDecorView().postDelayed(task, delayMillis);
    }
}
