/*
 * Kind 0 passes an Exception to x5_2.a and returns its result. Any other kind sends
 * LandingAction.NavigateHome to a CancelSubscriptionViewModel and returns Unit.
 */
package app.deferred;

import app.core.x5_2;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionViewModel;
import com.melvotec.consumer.feature.subscriptioncancel.landing.LandingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExceptionHandlerThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public ExceptionHandlerThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // Any Exception subtype passes the cast; an arg that is not an Exception throws
                // ClassCastException.
                return x5_2.a((Exception) this.arg);
            default:
                ((CancelSubscriptionViewModel) this.arg).handleAction(LandingAction.NavigateHome.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
