/*
 * Tells whether the running app was built as debuggable by testing one bit of its application
 * flags.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

public final class BuildInfo {
    public static boolean isDebuggable(@NonNull final Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
