/*
 * Replays PaymentButtonsKt.klarnaButton with the stored KlarnaState, modifier and content lambda,
 * using whichever composer invoke receives, and returns Unit.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRendererC implements Function2 {
    public final ButtonState.KlarnaState spec;
    public final v0.l_2 modifier;
    public final Function0 content;
    public final int $changed;

    public ContentRendererC(ButtonState.KlarnaState klarnaState, v0.l_2 modifier, Function0 function0, int changed) {
        this.spec = klarnaState;
        this.modifier = modifier;
        this.content = function0;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 keeps every other bit of $changed: 2 becomes 3, while an odd value such as
        // 5 is unchanged.
        int changedFlags = h0.l1_2.a(this.$changed | 1);
        PaymentButtonsKt.klarnaButton(this.spec, this.modifier, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
