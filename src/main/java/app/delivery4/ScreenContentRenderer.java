/*
 * Calls the fragment's own Content composable again with the composer passed to invoke. The flags
 * come from the constant h0.l1_2.a(1), not from any captured value.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final CardPaymentDialogFragment screen;

    public ScreenContentRenderer(CardPaymentDialogFragment cardPaymentDialogFragment, int changed) {
        this.screen = cardPaymentDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = h0.l1_2.a(1);
        this.screen.Content(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
