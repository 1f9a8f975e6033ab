/*
 * Applies an optional title, language and orientation to an activity that already exists.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class ActivityInitializer {
    /**
     * Gives a created activity its title, language and orientation; each null is left as it is.
     */
    public static void init(@NonNull final Activity activity, @Nullable final CharSequence title, @Nullable final String language, @Nullable final Integer orientation) {
        if (title != null) {
            activity.setTitle(title);
        }
        if (language != null) {
            // The code becomes a Locale that is pushed into the activity's live resources, so only
            // text loaded afterwards uses it, and views already showing text keep the old
            // language.
            LocaleHelper.applyLocale(activity, new Locale(language));
        }
        if (orientation != null) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
