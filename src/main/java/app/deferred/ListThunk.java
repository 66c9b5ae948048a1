/*
 * Kind 0 passes an ArrayList to ag_2.d. Any other kind sends CheckoutEvent.VoucherRemoved to a
 * one-argument callback and returns Unit.
 */
package app.deferred;

import app.core.ag_2;

import app.checkout.delivery.CheckoutEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public ListThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // Only the raw ArrayList class is checked; the element types are not verified by
                // this cast.
                return ag_2.d((ArrayList) this.arg);
            default:
                ((Function1) this.arg).invoke(CheckoutEvent.VoucherRemoved.instance);
                return Unit.INSTANCE;
        }
    }
}
