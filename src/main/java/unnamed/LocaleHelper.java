/*
 * Builds a copy of a configuration with one locale set, then applies it either by wrapping a
 * context or by updating an activity's resources in place.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * The one locale mechanism: a configuration carrying the locale, given to a base context when it
 * is attached, or to the resources of an activity that is already attached.
 */
public final class LocaleHelper {
    @NonNull
    public static Configuration configFor(@NonNull final Resources resources, @NonNull final Locale locale) {
        // Copying leaves the source resources' configuration untouched; only the locale differs
        // from it.
        final Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        return config;
    }

    @NonNull
    public static Context wrap(@NonNull final Context base, @NonNull final Locale locale) {
        // Returns a new context, while the base context's own resources keep their old locale.
        return base.createConfigurationContext(configFor(base.getResources(), locale));
    }

    @SuppressWarnings("deprecation")
    public static void applyLocale(@NonNull final Activity activity, @NonNull final Locale locale) {
        final Resources resources = activity.getResources();
        // Changes the activity's live resources, so later lookups use the locale while views
        // already inflated keep their text.
        resources.updateConfiguration(configFor(resources, locale), resources.getDisplayMetrics());
    }
}
