/*
 * Reads and writes a stored language code and turns it into a Locale; getLanguage returns null
 * when nothing is stored.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlebex.baseutils.apputils.classes.LanguageStorage;

import java.util.Locale;

/**
 * The language the user chose, kept through LanguageStorage; the device's language while none is
 * chosen.
 */
public final class LanguageSettings {
    @Nullable
    public static String getLanguage(@NonNull final Context context) {
        final LanguageStorage stored = LanguageStorage.Companion.load(context);
        return stored == null ? null : stored.getLanguageCode();
    }

    public static void setLanguage(@NonNull final Context context, @NonNull final String languageCode) {
        // Saves the code with null as LanguageStorage's second constructor value.
        new LanguageStorage(languageCode, null).save(context);
    }

    @NonNull
    public static Locale getLanguageLocale(@NonNull final Context context) {
        final String language = getLanguage(context);
        // Resources.getSystem() reflects the device setting rather than this app's overridden
        // configuration, so a device set to Hungarian gives a Locale for "hu".
        return language == null ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(language);
    }
}
