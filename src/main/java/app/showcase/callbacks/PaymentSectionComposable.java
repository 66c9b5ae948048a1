/*
 * Two-argument callback that renders CartSummary with CartSummaryState.EMPTY. The click action it
 * passes is a ShowcaseFragmentArguments built from the captured PriceBreakdown and
 * ShowcaseActivity. Invoking that action shows a DeliveryFeeScreen on the activity. The action
 * object is stored through composer.r and read back through composer.y, so one instance is reused
 * until composer.A reports a change. When composer.q returns false, composer.F runs instead of any
 * rendering.
 */
package app.showcase.callbacks;

import app.cart.model.PriceBreakdown;
import app.cart.summary.CartSummaryKt;
import app.cart.summary.CartSummaryState;

import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSectionComposable implements Function2 {
    public final PriceBreakdown act;
    public final ShowcaseActivity activity;

    public PaymentSectionComposable(PriceBreakdown priceBreakdown, ShowcaseActivity showcaseActivity) {
        this.act = priceBreakdown;
        this.activity = showcaseActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = ShowcaseActivity.initTrigger;
        // Only the low two bits of intValue matter. For example, 2 gives q(0, false) and 3 gives
        // q(1, true).
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            CartSummaryState cartSummaryState = CartSummaryState.EMPTY;
            PriceBreakdown priceBreakdown = this.act;
            ShowcaseActivity showcaseActivity = this.activity;
            // Non-short-circuit |, so composer.A is called for both values even when the first
            // already reports a change.
            boolean changed = composer.A(priceBreakdown) | composer.A(showcaseActivity);
            Object rememberedValue = composer.y();
            // A new ShowcaseFragmentArguments is stored when composer.A reports a changed
            // priceBreakdown or activity, or nothing is stored yet; otherwise the stored one is
            // reused.
            if (changed || rememberedValue == h0.q_2.a_2.a) {
                rememberedValue = new ShowcaseFragmentArguments(priceBreakdown, showcaseActivity);
                composer.r(rememberedValue);
            }
            CartSummaryKt.CartSummary(cartSummaryState, (Function0) rememberedValue, null, null, composer, 0, 12);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
