/*
 * Two shared static ints: index starts at 0 and step at 1.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IndexState {
    public static int index;
    public static int step = 1;
}
