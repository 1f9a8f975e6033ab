/*
 * Picks the theme style for an activity; the same style comes back whatever activity is passed.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.melviria.tales.shortstories1.R;

public final class ThemeResolver {
    /**
     * The app theme with an action bar, for screens that show their title in it.
     */
    @StyleRes
    public static int resolve(@NonNull final Activity activity) {
        return R.style.AppTheme;
    }
}
