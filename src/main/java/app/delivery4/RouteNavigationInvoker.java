/*
 * Captures a DeliveryOptionsState, a navigation Function1 and an l_2, and passes them to
 * DeliveryRowsKt.showDeliveryOptions each time the Function2 runs with a q_2.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsState;
import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class RouteNavigationInvoker implements Function2 {
    public final Function1 $onNavigate;
    public final DeliveryOptionsState $route;
    public final l_2 $theme;

    public RouteNavigationInvoker(DeliveryOptionsState deliveryOptionsState, Function1 function1, l_2 modifier, int i) {
        this.$route = deliveryOptionsState;
        this.$onNavigate = function1;
        this.$theme = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The flags come from a constant 1, unlike DeliveryOptionsList's caller, which ORs in a
        // stored value.
        int updateChangedFlags = l1_2.a(1);
        DeliveryRowsKt.showDeliveryOptions(this.$route, this.$onNavigate, this.$theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
