/*
 * Applies a theme, and optionally a title and an orientation, to an activity in one call.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public final class ActivityHelper {
    /**
     * Gives an activity its title, theme and orientation before super.onCreate; each null is left
     * as it is.
     */
    public static void apply(@NonNull final Activity activity, @Nullable final CharSequence title, @StyleRes final int theme, @Nullable final Integer orientation) {
        // Unlike the title and orientation, the theme is always applied; Android reads it when
        // views are inflated, so this has to run before setContentView.
        activity.setTheme(theme);
        if (title != null) {
            activity.setTitle(title);
        }
        if (orientation != null) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
