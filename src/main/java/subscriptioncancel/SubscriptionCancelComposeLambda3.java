/*
 * A composable callback that re-invokes LandingRoute with the stored view model. The flags are
 * rebuilt from a fixed value on every call.
 */
package subscriptioncancel;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionLandingKt;
import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionViewModel;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionCancelComposeLambda3 implements Function2 {
    public final CancelSubscriptionViewModel state;

    public SubscriptionCancelComposeLambda3(CancelSubscriptionViewModel state, int ignored) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        int changedFlags = l1_2.a(1);
        // LandingRoute gets only the view model and the l1_2.a(1) flags. Nothing from changed
        // reaches it beyond the Integer cast.
        CancelSubscriptionLandingKt.LandingRoute(state, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
