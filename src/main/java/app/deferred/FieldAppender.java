/*
 * Appends two boolean-and-string pairs to the caller's builder in argument order, with booleans
 * written as true or false, so (true, "a", false, "b") adds trueafalseb.
 */
package app.deferred;

public final class FieldAppender {

    public static void appendParts(StringBuilder out,
                                   boolean mask1, String prefix1,
                                   boolean mask2, String prefix2) {
        out.append(mask1);
        out.append(prefix1);
        out.append(mask2);
        out.append(prefix2);
    }
}
