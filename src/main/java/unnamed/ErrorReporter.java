/*
 * Logs an error at error level, with a message that the caller's function builds from a LogScope.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class ErrorReporter {
    /**
     * Logs the error under the caller's class name, with the message that the function builds.
     */
    public static void logError(@Nullable final Context context, @NonNull final Throwable error, @NonNull final Function1<? super LogScope, String> message) {
        // The tag is the context's simple class name, such as "MainActivity", or "ErrorReporter"
        // when the context is null; the message function can read that tag from the scope.
        final LogScope scope = new LogScope(context == null ? "ErrorReporter" : context.getClass().getSimpleName());
        Log.e(scope.tag, message.invoke(scope), error);
    }
}
