/*
 * Appends a class's fully qualified name and a separator to the given builder, which is modified,
 * and returns the builder's whole contents.
 */
package app.text;

public final class ClassNameAppender {
    public static String appendClassName(Class clazz, StringBuilder stringBuilder, String separator) {
        stringBuilder.append(clazz.getName());
        stringBuilder.append(separator);
        return stringBuilder.toString();
    }
}
