/*
 * Composable lambda whose constructor overload fixes the kind. Kind 0 holds a product-list state
 * and modifier and renders ProductListScreen. Kind 1 holds a TaldaLorState and PaymentMethodState
 * and renders PlansScreenBody. Both kinds share the same Object fields, which invoke() casts back
 * by kind, and both ignore the incoming flags.
 */
package app.productlist;

import app.card.ui.PaymentMethodState;

import com.melvotec.consumer.feature.productlist.ProductListViewState;
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import subscriptionplans.ui.SubscriptionPlansContent;

public final class ScreenContentComposable implements Function2<q_2, Integer, Unit> {
    public final Object target;
    /**
     * Holds a v0.l_2 modifier for kind 0 but a PaymentMethodState for kind 1.
     */
    public final Object modifier;
    public final Function1 callback;
    public final int kind;

    /**
     * The trailing int is ignored; this overload always sets kind 1.
     */
    public ScreenContentComposable(TaldaLorState state, PaymentMethodState pagState, Function1 callback, int unused) { this.kind = 1; this.target = state; this.modifier = pagState; this.callback = callback;  }

    @Override public Unit invoke(q_2 $composer, Integer changed) {
        // Any kind other than 0 takes the plans branch, but the constructors only ever set 0 or 1.
        if (this.kind == 0) {
            final int realChanged = l1_2.a(1);
            ProductListScreenKt.ProductListScreen((ProductListViewState) this.target, callback, (v0.l_2) this.modifier, $composer, realChanged);
        } else {
            final int realChanged2 = l1_2.a(1);
            SubscriptionPlansContent.PlansScreenBody((TaldaLorState) this.target, (PaymentMethodState) this.modifier, callback, $composer, realChanged2);
        }
        return Unit.INSTANCE;
    }

    /**
     * The trailing int is ignored; this overload always sets kind 0.
     */
    public ScreenContentComposable(ProductListViewState state, Function1 callback, v0.l_2 modifier, int unused) { this.kind = 0; this.target = state; this.callback = callback; this.modifier = modifier; }
}
