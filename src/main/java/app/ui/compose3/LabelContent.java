/*
 * Function2 that forwards its text, modifier and stored value, with the composer from its first
 * argument, to ComposeScreens.Label.
 */
package app.ui.compose3;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class LabelContent implements Function2 {
    public final String text;
    public final int value;
    public final l_2 modifier;

    public LabelContent(int i, int i2, String str, l_2 modifier) {
        this.text = str;
        this.value = i;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The second argument must unbox as an Integer, yet Label gets l1_2.a(1) as its flags.
        int changed = l1_2.a(1);
        ComposeScreens.Label(this.text, this.modifier, composer, this.value, changed);
        return Unit.INSTANCE;
    }
}
