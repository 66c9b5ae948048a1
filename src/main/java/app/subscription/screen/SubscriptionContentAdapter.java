/*
 * Composable content lambda that stores the six inputs of SubscriptionScreen and passes them on,
 * with flags from l1_2.a(1), each time it runs.
 */
package app.subscription.screen;

import app.ui.hilt.ZenteRioV2ViewState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class SubscriptionContentAdapter implements Function2 {
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final ZenteRioV2ViewState state;
    public final l_2 modifier;
    public final Function1 onChange;

    /**
     * The two Function0 and two Function1 parameters are told apart only by position: function0
     * becomes onBack, function1 onSelect, function02 onClose and function12 onChange, so swapping
     * same-typed arguments compiles but wires the wrong callbacks; changed is dropped.
     */
    public SubscriptionContentAdapter(ZenteRioV2ViewState zenteRioV2ViewState, Function0 function0, Function1 function1, Function0 function02, l_2 modifier, Function1 function12, int changed) {
        this.state = zenteRioV2ViewState;
        this.onBack = function0;
        this.onSelect = function1;
        this.onClose = function02;
        this.modifier = modifier;
        this.onChange = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).getClass();
        int flags = l1_2.a(1);
        SubscriptionComposablesKt.SubscriptionScreen(this.state, this.onBack, this.onSelect, this.onClose, this.modifier, this.onChange, composer, flags);
        return Unit.INSTANCE;
    }
}
