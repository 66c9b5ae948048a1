/*
 * Composable content lambda that calls SubscriptionItem with the stored BenefitItemState.
 */
package app.subscription.screen;

import app.ui.hilt.BenefitItemState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelAdapter implements Function2 {
    public final BenefitItemState model;

    /**
     * The changed argument is dropped and not stored.
     */
    public ModelAdapter(BenefitItemState benefitItemState, int changed) {
        this.model = benefitItemState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be a non-null Integer for the cast and getClass to pass, but
        // its value is unused.
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).getClass();
        int flags = l1_2.a(1);
        SubscriptionComposablesKt.SubscriptionItem(this.model, composer, flags);
        return Unit.INSTANCE;
    }
}
