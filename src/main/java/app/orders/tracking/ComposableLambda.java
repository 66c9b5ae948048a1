/*
 * Wraps a call to OrderTrackingBannerKt.OrderTrackingBanner in a Function2 that can be stored and
 * run later. Invoking it casts the first argument to q_2 and passes it as the composer. The
 * captured banner content, modifier and title-press callback go with it, plus the result of
 * l1_2.a(1).
 */
package app.orders.tracking;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ComposableLambda implements Function2 {
    public final BannerContent $bannerContent;
    public final l_2 $modifier;
    public final Function0 $titlePress;

    public ComposableLambda(BannerContent bannerContent, l_2 modifier, Function0 function0, int flags) {
        this.$bannerContent = bannerContent;
        this.$modifier = modifier;
        this.$titlePress = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        q_2 composer = (q_2) p1;
        int changed = l1_2.a(1);
        OrderTrackingBannerKt.OrderTrackingBanner(this.$bannerContent, this.$modifier, this.$titlePress, composer, changed);
        return Unit.INSTANCE;
    }
}
