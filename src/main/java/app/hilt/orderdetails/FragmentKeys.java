/*
 * Holds one int constant, KEY, which is set to 0.
 */
package app.hilt.orderdetails;

public final class FragmentKeys {

    public final static int KEY = 0;
}
