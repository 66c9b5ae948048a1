/*
 * Holds one of two deferred composable calls, picked by $id. Id 0 sends an OrderItemsCardState and
 * a Modifier2 to OrderItemsComponents.itemsCard. Any other id sends a ComposableLambda and a
 * Function2 to ButtonRowHelper.buttonRow. In both branches the changed flags come from the
 * constant 1, not from the int passed to invoke.
 */
package app.orderui;

import app.compose.material.ButtonRowHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class DelegatingComposable implements Function2 {
    public final int $id;
    public final Object $self;
    public final Object $then;

    /**
     * The branch id comes from the third argument, packedLong. The second argument, named $id, is
     * not stored.
     */
    public DelegatingComposable(Object $self, int $id, int packedLong, Object $then) {
        this.$id = packedLong;
        this.$self = $self;
        this.$then = $then;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$id) {
            case 0:
                OrderItemsCardState state = (OrderItemsCardState) this.$self;
                Modifier2 then = (Modifier2) this.$then;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int $changed1 = ChangedFlags.update(1);
                OrderItemsComponents.itemsCard(state, then, composer, $changed1);
                return Unit.INSTANCE;
            default:
                ComposableLambda content = (ComposableLambda) this.$self;
                Function2 then2 = (Function2) this.$then;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int defaultFlags = 1;
                int $changed = ChangedFlags.update(defaultFlags);
                ButtonRowHelper.buttonRow(content, then2, composer2, $changed);
                return Unit.INSTANCE;
        }
    }
}
