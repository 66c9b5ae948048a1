/*
 * Holds one global mutable int, which stays zero until some caller assigns it.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StateHolder {
    public static int state;
}
