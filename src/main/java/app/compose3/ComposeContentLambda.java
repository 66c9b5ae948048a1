/*
 * Compose content wrapper that renders OrderStatusHeaderKt.OrderStatusHeader with the header state
 * and modifier captured at construction, followed by the composer from the first argument and the
 * value of l1_2.a(1).
 */
package app.compose3;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ComposeContentLambda
    implements Function2
{

    public final OrderStatusHeaderState state;
    public final l_2 modifier;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        q_2 composer = (q_2)obj;
        int i = l1_2.a(1);
        OrderStatusHeaderKt.OrderStatusHeader(state, modifier, composer, i);
        return Unit.INSTANCE;
    }

    public ComposeContentLambda(OrderStatusHeaderState orderstatusheaderstate, l_2 modifier, int i)
    {
        state = orderstatusheaderstate;
        this.modifier = modifier;
    }
}
