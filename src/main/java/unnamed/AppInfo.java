/*
 * Looks up another package's details through the package manager and keeps only its version name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppInfo {
    /**
     * The version name of an installed package, or null when it can't be read.
     */
    @Nullable
    public static String getVersionName(@NonNull final Context context, @NonNull final String packageName) {
        try {
            // Flags 0 asks for no extra package data; the versionName field can itself be null
            // even for an installed package.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
