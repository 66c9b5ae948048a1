/*
 * Captures the item state, an int, an l_2, a BadgeStyle, a click callback and a trailing int. It
 * replays them into DeliveryComponentsKt.DeliveryOptionCard whenever it is invoked with a q_2.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsItemState;
import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class ItemMaskInvoker implements Function2 {
    public final Function0 $onClick;
    public final BadgeStyle $theme;
    public final l_2 $viewModel;
    public final DeliveryOptionsItemState this$0;
    public final int this$1;
    public final int $$changed;

    /**
     * The field names differ from their contents: $viewModel holds the l_2, $theme holds the
     * BadgeStyle, and $$changed takes the last int argument.
     */
    public ItemMaskInvoker(DeliveryOptionsItemState deliveryOptionsItemState, int i, l_2 modifier, BadgeStyle badgeStyle, Function0 function0, int i2, int i3) {
        this.this$0 = deliveryOptionsItemState;
        this.this$1 = i;
        this.$viewModel = modifier;
        this.$theme = badgeStyle;
        this.$onClick = function0;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = l1_2.a(1);
        // The fixed l1_2.a(1) result is passed before $$changed, so the callee receives the two
        // ints in that order after the q_2.
        DeliveryComponentsKt.DeliveryOptionCard(this.this$0, this.this$1, this.$viewModel, this.$theme, this.$onClick, composer, updateChangedFlags, this.$$changed);
        return Unit.INSTANCE;
    }
}
