/*
 * A composable callback that re-invokes LandingScreen with the stored view state and two
 * no-argument callbacks, in the order the constructor received them.
 */
package subscriptioncancel;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionLandingKt;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionCancelComposeLambda4 implements Function2 {
    public final SubscriptionCancelViewState owner;
    public final Function0 callback1;
    public final Function0 callback2;

    public SubscriptionCancelComposeLambda4(
            SubscriptionCancelViewState owner,
            Function0 callback1,
            Function0 callback2,
            int ignored) {
        this.owner = owner;
        this.callback1 = callback1;
        this.callback2 = callback2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags are l1_2.a(9) on every call, whatever changed or the constructor's int holds.
        int changedFlags = l1_2.a(9);
        // callback1 and callback2 keep their constructor order, so swapping them at construction
        // swaps their roles in LandingScreen.
        CancelSubscriptionLandingKt.LandingScreen(
                owner, callback1, callback2, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
