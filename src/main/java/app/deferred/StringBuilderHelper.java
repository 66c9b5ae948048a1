/*
 * Builds a StringBuilder from appendStart, then flag, then the other three strings: ("a=", ", b=",
 * "x", ")", true) gives "a=true, b=x)".
 */
package app.deferred;

public final class StringBuilderHelper {
    public static StringBuilder buildStringWithFlag(String appendStart, String appendStartKind, String appendEnd, String appendEndKind, boolean flag) {
        return new StringBuilder(appendStart)
                .append(flag)
                .append(appendStartKind)
                .append(appendEnd)
                .append(appendEndKind);
    }
}
