/*
 * Function2 that forwards its click callback, modifier and enabled flag, with the composer from
 * its first argument, to ComposeScreens.Toggle.
 */
package app.ui.compose3;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final l_2 modifier;

    public ToggleContent(int i, Function0 function0, l_2 modifier, boolean z) {
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The flags come from l1_2.a(385), not from the second argument, which only has to unbox
        // as an Integer.
        ComposeScreens.Toggle(l1_2.a(385), composer, this.onClick, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
