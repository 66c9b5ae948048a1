package app.logging3;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.q_2;

import java.util.Locale;

/**
 * Logger that prefixes messages with optional arguments and writes debug and verbose messages only
 * when the tag is loggable at that level.
 */
public final class TaggedLogger {

    /** Arguments prefixed on a message, as "[arg,arg] ", or empty. */
    public final String argsPrefix;

    /** The log tag, at most 23 characters. */
    public final String tag;

    /** Lowest level loggable for the tag, or one above {@link Log#ASSERT} if none is. */
    public final int level;

    /**
     * Creates a new {@link TaggedLogger}.
     *
     * @param tag The tag of the logger.
     * @param args An optional list of args to prefix log messages with.
     */
    public TaggedLogger(@NonNull String tag, @NonNull String... args) {
        // Message arguments are joined as [an,arg,set] to reduce clutter.
        int numArgs = args.length;
        // With no args the prefix is empty; args {"a", "b"} give "[a,b] ", with a trailing space
        // before the message.
        String prefix;
        if (numArgs == 0) {
            prefix = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int i = 0; i < numArgs; i++) {
                String arg = args[i];
                // Length above 1 means something follows '[', so commas go only between args. An
                // empty first arg leaves length 1: {"", "b"} gives "[b] ".
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(arg);
            }
            prefix = builder.append("] ").toString();
        }
        argsPrefix = prefix;

        this.tag = tag;
        q_2.c(
                tag.length() <= 23,
                "tag \"%s\" is longer than the %d character maximum",
                tag,
                23);

        // Find the lowest level that is loggable for the tag.
        int level;
        // Scans from VERBOSE (2) up to ASSERT (7) and stops at the first loggable level; if none
        // is loggable the loop ends at 8, so every level check below fails.
        for (level = Log.VERBOSE; level <= Log.ASSERT && !Log.isLoggable(this.tag, level); level++) {}
        this.level = level;
    }

    public final void debug(@NonNull String message, @NonNull Object... args) {
        // Debug and verbose output is gated by level, while warning and error output is always
        // written.
        if (level <= Log.DEBUG) Log.d(tag, formatMessage(message, args));
    }

    public final void logError(@NonNull String message, @NonNull Exception e, @NonNull Object... args) {
        Log.e(tag, formatMessage(message, args), e);
    }

    public final void logErrorMessage(@NonNull String message, @NonNull Object... args) {
        Log.e(tag, formatMessage(message, args));
    }

    /**
     * Formats the log message with the given arguments and prefixes it with {@link #argsPrefix}.
     *
     * @param message A message that optionally contains Java string format specifiers (%s)
     * @param args Optional list of arguments used as format specifiers
     * @return The formatted message with the argument prefix.
     */
    @NonNull
    public final String formatMessage(@NonNull String message, @NonNull Object... args) {
        // Formatting runs only when args are given, so a message containing a bare % and no args
        // is passed through unchanged. Locale.US keeps number formatting independent of the device
        // locale.
        if (args.length > 0) message = String.format(Locale.US, message, args);
        return argsPrefix.concat(message);
    }

    /** Writes a verbose log using the given tag. */
    public final void verbose(@NonNull String message, @NonNull Object... args) {
        if (level <= Log.VERBOSE) Log.v(tag, formatMessage(message, args));
    }

    /** Writes a warning log using the given tag. */
    public final void warn(@NonNull String message, @NonNull Object... args) {
        Log.w(tag, formatMessage(message, args));
    }
}
