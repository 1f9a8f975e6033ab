/*
 * Carries the log tag that ErrorReporter passes to message-building functions.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Where a log line comes from, handed to the function that builds its message.
 */
public final class LogScope {
    @NonNull
    public final String tag;

    public LogScope(@NonNull final String tag) {
        this.tag = tag;
    }
}
