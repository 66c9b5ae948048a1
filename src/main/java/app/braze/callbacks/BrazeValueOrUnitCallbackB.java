/*
 * Function0 holding a target whose required type depends on kind: kind 0 passes it as a String to
 * c_2.a and returns the result, and other kinds fire a checkout event.
 */
package app.braze.callbacks;

import com.braze.support.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.basket.ui.PrimeBannerEvent;

public final class BrazeValueOrUnitCallbackB implements Function0 {
    public final int kind;
    public final Object target;

    public BrazeValueOrUnitCallbackB(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return c_2.a((String) this.target);
            // The target must be a Function1 here; it receives CheckoutClicked, and Unit is
            // returned whatever the listener yields.
            default:
                ((Function1) this.target).invoke(PrimeBannerEvent.CheckoutClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
