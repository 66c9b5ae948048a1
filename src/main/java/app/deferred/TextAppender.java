/*
 * Appends number and then suffix to the caller's builder, changing it, and returns the builder's
 * whole text, earlier contents included.
 */
package app.deferred;

public final class TextAppender {
    public static String appendAll(StringBuilder builder, Integer number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
