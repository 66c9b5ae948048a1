/*
 * A composable callback that re-invokes ErrorMessage with the stored view state, c1_2 value and
 * modifier. The flags passed on come from the value fixed at construction, not from changed, whose
 * only requirement is to be an Integer.
 */
package subscriptioncancel;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionLandingKt;

import g1.c1_2;
import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionCancelComposeLambda1 implements Function2 {
    public final SubscriptionCancelViewState owner;
    public final c1_2 modifier;
    public final Modifier composition;
    public final int flags;

    public SubscriptionCancelComposeLambda1(
            SubscriptionCancelViewState owner,
            c1_2 modifier,
            Modifier composition,
            int flags) {
        this.owner = owner;
        this.modifier = modifier;
        this.composition = composition;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before l1_2.a: stored flags 0 become 1 and 8 become 9, while 9 stays
        // 9.
        int changedFlags = l1_2.a(flags | 1);
        CancelSubscriptionLandingKt.ErrorMessage(
                owner, modifier, composition, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
