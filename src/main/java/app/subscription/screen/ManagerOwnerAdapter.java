/*
 * Composable content lambda that ignores its incoming changed value and calls ZenteRioScreen with
 * the stored view model and l_2 value on each invocation.
 */
package app.subscription.screen;

import com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

/**
 * Renders ZenteRioScreen for manager and owner. The constructor's changed argument is
 * dropped.
 */
public final class ManagerOwnerAdapter implements Function2 {
    public final ZenteRioViewModel manager;
    public final l_2 owner;

    public ManagerOwnerAdapter(ZenteRioViewModel zenteRioViewModel, l_2 modifier, int changed) {
        this.manager = zenteRioViewModel;
        this.owner = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is only cast and null-checked through getClass; the flags passed on
        // always come from l1_2.a(1), whatever value was supplied.
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).getClass();
        int flags = l1_2.a(1);
        SubscriptionComposablesKt.ZenteRioScreen(this.manager, this.owner, composer, flags);
        return Unit.INSTANCE;
    }
}
