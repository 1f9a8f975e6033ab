/*
 * Debug logging gated by one static level filter that any caller may replace.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

/**
 * Logs through android.util.Log only the levels that the filter allows; every level until a
 * filter is set.
 */
public final class Logger {
    public static final Companion Companion = new Companion();

    /**
     * Shared by all callers, it takes an android.util.Log level such as Log.DEBUG (3) and returns
     * whether to log at that level.
     */
    private static Function1<? super Integer, Boolean> filter = level -> true;

    public static void d(@NonNull final String tag, @NonNull final String message) {
        if (filter.invoke(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static final class Companion {
        /**
         * Replaces the filter for the whole process, and every later call to d uses the new one.
         */
        public final void setFilter(@NonNull final Function1<? super Integer, Boolean> levelFilter) {
            filter = levelFilter;
        }
    }
}
