/*
 * Calls OrderSummaryFeesKt.primeOfferBanner again with the stored PrimeOffer and click callback,
 * using the given composer and l1_2.a(1) as the flags.
 */
package app.ordersummary;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SummaryActionLambda implements Function2 {
    public final PrimeOffer primeOffer;
    /**
     * Handed to primeOfferBanner as it is, and this class itself never invokes it.
     */
    public final Function0 onClick;

    public SummaryActionLambda(PrimeOffer primeOffer, Function0 onClick, int changed) {
        this.primeOffer = primeOffer;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        OrderSummaryFeesKt.primeOfferBanner(this.primeOffer, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
