/*
 * Converts density-independent pixels to whole pixels: 10 dp at density 2.625 is 26.25, which
 * rounds to 26.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public final class Dimensions {
    public static int dpToPx(final float dp, @NonNull final Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
