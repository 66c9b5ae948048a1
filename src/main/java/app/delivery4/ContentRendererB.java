/*
 * Replays PaymentButtonsKt.googlePayButton with the stored GooglePayState, modifier and content
 * lambda against the composer passed to invoke; unlike ChangedFlagsRenderer it keeps no $default
 * value.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRendererB implements Function2 {
    public final ButtonState.GooglePayState spec;
    public final v0.l_2 modifier;
    public final Function0 content;
    public final int $changed;

    public ContentRendererB(ButtonState.GooglePayState googlePayState, v0.l_2 modifier, Function0 function0, int changed) {
        this.spec = googlePayState;
        this.modifier = modifier;
        this.content = function0;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before h0.l1_2.a: a $changed of 0 goes in as 1, and 4 as 5.
        int changedFlags = h0.l1_2.a(this.$changed | 1);
        PaymentButtonsKt.googlePayButton(this.spec, this.modifier, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
