/*
 * A composable callback that re-invokes LandingText with the stored text and modifier. It passes
 * the stored flags through untouched, alongside a separately built changedFlags.
 */
package subscriptioncancel;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionLandingKt;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionCancelComposeLambda2 implements Function2 {
    public final String text;
    public final int flags;
    public final Modifier composition;

    /**
     * Takes flags first and text third, while LandingText receives text first and the flags
     * fourth, so callers must follow this signature.
     */
    public SubscriptionCancelComposeLambda2(int flags, int ignored, String text, Modifier composition) {
        this.text = text;
        this.flags = flags;
        this.composition = composition;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // changedFlags is l1_2.a(1) on every call, and the stored flags travel as a separate
        // argument.
        int changedFlags = l1_2.a(1);
        CancelSubscriptionLandingKt.LandingText(
                text, composition, composer1, flags, changedFlags);
        return Unit.INSTANCE;
    }
}
