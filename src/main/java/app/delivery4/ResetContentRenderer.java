/*
 * Renders ContactDetailsScreens.SwitchHint with the composer it is invoked with. It stores no
 * state, so every instance draws the same hint with flags from h0.l1_2.a(1).
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetContentRenderer implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        ContactDetailsScreens.SwitchHint(composer, h0.l1_2.a(1));
        return Unit.INSTANCE;
    }
}
