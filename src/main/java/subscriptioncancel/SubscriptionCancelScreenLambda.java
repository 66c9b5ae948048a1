/*
 * The activity's composable body: q decides whether it renders LandingRoute for the activity's
 * view model with flags 0 or calls F on the composer.
 */
package subscriptioncancel;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionLandingKt;
import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionViewModel;
import com.melvotec.consumer.feature.subscriptioncancel.landing.SubscriptionCancelActivity;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionCancelScreenLambda implements Function2 {
    public final SubscriptionCancelActivity activity;

    public SubscriptionCancelScreenLambda(SubscriptionCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) changed;
        // Reading this static field makes the JVM initialize SubscriptionCancelActivity, if it has
        // not already, before the branch runs.
        int version = SubscriptionCancelActivity.VERSION;
        // q receives bit 0 of changed and whether the low two bits differ from 2. For example,
        // changed 1 gives (1, true) and changed 2 gives (0, false).
        if (composer1.q(intValue & 1, (intValue & 3) != 2)) {
            // Taken from activity.viewModel on each render, and cast to
            // CancelSubscriptionViewModel, which throws if the value is another type.
            CancelSubscriptionViewModel viewModel = (CancelSubscriptionViewModel) activity.viewModel.getValue();

            CancelSubscriptionLandingKt.LandingRoute(viewModel, composer1, 0);
        } else {
            composer1.F();
        }
        return Unit.INSTANCE;
    }
}
