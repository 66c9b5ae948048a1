/*
 * Holds one constant array of twelve integers, in ascending numeric order.
 */
package ui.attrs2;

public final class ThemeAttrs {
    public static final int[] ATTRS = {16842948, 16842987, 16842993, 2130969115, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969315, 2130969681, 2130969780, 2130969801};
}
