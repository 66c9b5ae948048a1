/*
 * Holds one compile-time int constant, DEFAULT_VALUE, equal to zero.
 */
package app.accountdetails;

public final class ModuleDefaults {

    public static final int DEFAULT_VALUE = 0;

}
