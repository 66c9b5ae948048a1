/*
 * Mutates sb, then returns its entire contents, not only the appended part.
 */
package app.lambdas;

public final class TextAppender {
    public static String appendText(StringBuilder sb, boolean b, char c) {
        return sb.append(b).append(c).toString();
    }
}
