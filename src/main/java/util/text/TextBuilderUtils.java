/*
 * Appends the flag first, as "true" or "false", then the three strings in order. For example,
 * false with "a", "b", "c" yields "falseabc", and a null string is appended as "null".
 */
package util.text;

public final class TextBuilderUtils {
    public static void appendValues(String first, String second, String third, StringBuilder builder, boolean flag) {
        builder.append(flag);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }
}
