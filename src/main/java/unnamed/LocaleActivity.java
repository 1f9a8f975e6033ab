/*
 * Makes an activity's resources use a chosen locale by replacing the base context before any
 * resource is read.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * An activity whose resources follow the locale that localeFor chooses.
 */
public abstract class LocaleActivity extends AppCompatActivity {
    @NonNull
    public abstract Locale localeFor(@NonNull Context baseContext);

    @Override
    protected void attachBaseContext(final Context base) {
        // localeFor runs on the raw base context before the activity is set up, so it must not
        // rely on the activity itself.
        super.attachBaseContext(LocaleHelper.wrap(base, localeFor(base)));
    }
}
