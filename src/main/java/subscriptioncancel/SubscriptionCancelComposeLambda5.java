/*
 * A composable callback that re-invokes LandingContent with the stored view state and modifier.
 * The flags are built from a fixed value.
 */
package subscriptioncancel;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionLandingKt;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionCancelComposeLambda5 implements Function2 {
    public final SubscriptionCancelViewState owner;
    public final Modifier composition;

    public SubscriptionCancelComposeLambda5(
            SubscriptionCancelViewState owner,
            Modifier composition,
            int ignored) {
        this.owner = owner;
        this.composition = composition;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags are l1_2.a(9) on every call. changed must be an Integer, but its value plays
        // no part.
        int changedFlags = l1_2.a(9);
        CancelSubscriptionLandingKt.LandingContent(owner, composition, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
