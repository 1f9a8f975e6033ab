/*
 * Reads a typed Parcelable extra from an intent and returns null when the intent has no extras at
 * all; otherwise it hands the Bundle to the parcelable extension.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntentExtras {
    @Nullable
    public static <T extends Parcelable> T getParcelable(@NonNull final Intent intent, @NonNull final String key, @NonNull final Class<T> type) {
        final Bundle extras = intent.getExtras();
        return extras == null ? null : ExtensionsKt.parcelable(extras, key, type);
    }
}
