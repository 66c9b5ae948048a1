/*
 * Holds the arguments of one PaymentButtonsKt.paymentButton call and replays that call with the
 * composer given to invoke. The button can then be drawn again with the same spec, content,
 * modifier, $changed and $default values.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangedFlagsRenderer implements Function2 {
    public final ButtonState spec;
    public final Function0 content;
    public final v0.l_2 modifier;
    public final int $changed;
    public final int $default;

    public ChangedFlagsRenderer(ButtonState buttonState, Function0 function0, v0.l_2 modifier, int changed, int defaults) {
        this.spec = buttonState;
        this.content = function0;
        this.modifier = modifier;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // ORing with 1 sets bit 0 before h0.l1_2.a sees the value: a stored $changed of 6 goes in
        // as 7, and 7 stays 7.
        int changedFlags = h0.l1_2.a(this.$changed | 1);
        PaymentButtonsKt.paymentButton(this.spec, this.content, this.modifier, composer, changedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
