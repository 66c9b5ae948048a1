/*
 * A no-argument action whose behaviour is picked by kind, with $state and $value cast to different
 * types in each case.
 */
package refinement;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

import delivery.PaymentButtonState;

import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RefinementSwitchAction implements Function0 {
    public final int kind;
    public final Object $state;
    public final Object $value;

    public RefinementSwitchAction(int kind, Object state, Object value) {
        this.kind = kind;
        this.$state = state;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // one class backs several lambdas, chosen by kind
        switch (this.kind) {
            case 0:
                // Kind 0 treats $state as a callback and $value as a mutable state, reading its
                // String value at click time so the latest text goes into the JoinWaitListClick
                // action.
                Function1 function1 = (Function1) this.$state;
                MutableState mutableState = (MutableState) this.$value;
                function1.invoke(new com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementAction.JoinWaitListClick((String) mutableState.getValue()));
                return Unit.INSTANCE;
            case 1:
                PaymentButtonState.KlarnaState klarnaState = (PaymentButtonState.KlarnaState) this.$state;
                // Kind 1 runs the $value action only when the button state's enabled flag is set;
                // with the flag off, the click does nothing.
                if (klarnaState.enabled) {
                    ((Function0) this.$value).invoke();
                }
                return Unit.INSTANCE;
            default:
                // Any other kind returns the result of the payload companion's e call on $value as
                // a Bundle and $state as a String, instead of Unit.
                return BrazeNotificationPayload.Companion.e((Bundle) this.$value, (String) this.$state);
        }
    }
}
