/*
 * Holds one compile-time int constant, DEFAULT_FLAG, equal to zero.
 */
package app.accountdetails;

public final class ModuleFlags {

    public static final int DEFAULT_FLAG = 0;

}
