/*
 * Composable content lambda that calls PlanCard with the stored MembershipItemState and dismiss
 * callback each time it runs.
 */
package app.subscription.screen;

import app.ui.hilt.MembershipItemState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelContentAdapter implements Function2 {
    public final MembershipItemState model;
    public final Function0 onDismiss;

    /**
     * The changed argument is dropped; only the state and callback are kept.
     */
    public ModelContentAdapter(MembershipItemState membershipItemState, Function0 function0, int changed) {
        this.model = membershipItemState;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).getClass();
        // Flags come from l1_2.a(1) rather than the incoming value, which is only type-checked.
        int flags = l1_2.a(1);
        SubscriptionComposablesKt.PlanCard(this.model, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
