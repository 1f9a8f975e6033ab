/*
 * Gives the whole application context a chosen locale at the moment its base context is attached.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * An application whose resources follow the locale that localeFor chooses.
 */
public abstract class LocaleApplication extends Application {
    public abstract Locale localeFor(@NonNull Context baseContext);

    @Override
    protected void attachBaseContext(final Context base) {
        // localeFor is called here, before onCreate, so it can rely only on the base context it is
        // given.
        super.attachBaseContext(LocaleHelper.wrap(base, localeFor(base)));
    }
}
