/*
 * Function0 that sends one fixed event chosen by kind. Kind 0 passes LoginEvent.BackButtonClicked
 * to a Function1 target, and any other kind passes CheckoutEvent.HubClosureDialogDismissed to a
 * CheckoutViewModel target; both return Unit.
 */
package app.login;

import app.analytics.checkout.CheckoutViewModel;
import app.checkout.delivery.CheckoutEvent;

import com.melvotec.consumer.feature.login.presentation.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast follows kind, so a target of the other type throws ClassCastException on
        // invoke.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(LoginEvent.BackButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CheckoutViewModel) this.target).onEvent(CheckoutEvent.HubClosureDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
