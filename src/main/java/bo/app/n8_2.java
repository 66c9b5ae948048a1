/*
 * Holds one shared instance in a; the class has no other members.
 */
package bo.app;

public final class n8_2 {
    public static final n8_2 a = new n8_2();
}
