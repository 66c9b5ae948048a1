/*
 * Joins three strings in order with one StringBuilder, so "a", "b", "c" gives "abc".
 */
package app.lambdas;

public final class StringConcat {
    public static String concat(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }
}
