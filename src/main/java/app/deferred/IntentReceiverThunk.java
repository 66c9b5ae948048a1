/*
 * Defers one of two static calls on a stored argument, chosen by the selector, and returns that
 * call's result.
 */
package app.deferred;

import android.content.Intent;

import com.braze.BrazeFlushPushDeliveryReceiver;

import kotlin.jvm.functions.Function0;

public final class IntentReceiverThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public IntentReceiverThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Passes the stored String to bo.app.l3_2.a together with a fixed string literal
                // as the second argument.
                return bo.app.l3_2.a((String) this.argument, "42.0.0");
            default:
                // Any selector other than 0 needs an Intent, or the cast throws ClassCastException
                // on invoke.
                return BrazeFlushPushDeliveryReceiver.a((Intent) this.argument);
        }
    }
}
