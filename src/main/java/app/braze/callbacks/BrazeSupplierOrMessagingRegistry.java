/*
 * Function0 whose constructor-fixed kind selects one of two static calls that take no arguments.
 */
package app.braze.callbacks;

import app.core.r_2;

import com.braze.support.JsonUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSupplierOrMessagingRegistry implements Function0 {
    public final int kind;

    public BrazeSupplierOrMessagingRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return JsonUtils.a();
            // Only kind 0 takes the first branch; 1, 5 or -3 all come here.
            default:
                return r_2.d();
        }
    }
}
