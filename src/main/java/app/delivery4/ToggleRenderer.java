/*
 * Replays PaymentButtonsKt.proceedToPayButton with the stored enabled flag, text, checked flag,
 * modifier and onClick action, plus the captured $changed value, against the composer passed to
 * invoke.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRenderer implements Function2 {
    /**
     * enabled and checked are both booleans, so the compiler cannot catch a swap between them;
     * they must stay in the first and third positions of the proceedToPayButton call.
     */
    public final boolean enabled;
    public final String text;
    public final boolean checked;
    public final v0.l_2 modifier;
    public final Function0 onClick;
    public final int $changed;

    public ToggleRenderer(boolean enabled, String text, boolean checked, v0.l_2 modifier, Function0 function0, int changed) {
        this.enabled = enabled;
        this.text = text;
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = function0;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // $changed | 1 turns 2 into 3 before h0.l1_2.a sees it.
        int changedFlags = h0.l1_2.a(this.$changed | 1);
        PaymentButtonsKt.proceedToPayButton(this.enabled, this.text, this.checked, this.modifier, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
