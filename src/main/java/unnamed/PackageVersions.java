/*
 * Reads the version code of an installed package, or null when the package is not installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.PackageInfoCompat;

public final class PackageVersions {
    /**
     * The version code of an installed package, or null when it is not installed.
     */
    @Nullable
    public static Integer getVersionCode(@NonNull final Context context, @NonNull final String packageName) {
        try {
            // The long version code is cast to int, which keeps only its low 32 bits; a code of
            // 2^32 + 5 reads as 5.
            return (int) PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
