/*
 * Draws ContactDetailsScreens.SomeoneElseSwitch with the stored visible flag and callback. Unlike
 * StateChangeContent, it fixes the flag when it is constructed and computes its flags from
 * h0.l1_2.a(1).
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VisibilityContent implements Function2 {
    public final boolean visible;
    public final Function1 callback;

    public VisibilityContent(boolean z, Function1 function1, int changed) {
        this.visible = z;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = h0.l1_2.a(1);
        ContactDetailsScreens.SomeoneElseSwitch(this.visible, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
