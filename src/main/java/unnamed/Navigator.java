/*
 * Starts an activity and replaces the default transition with the app's fade animations.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.melviria.tales.shortstories1.R;

public final class Navigator {
    /**
     * Opens the screen with the app's fade.
     */
    public static void start(@NonNull final Activity activity, @NonNull final Intent intent) {
        activity.startActivity(intent);
        // This must follow startActivity, since it sets the animations of the transition that call
        // just began.
        activity.overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out);
    }
}
