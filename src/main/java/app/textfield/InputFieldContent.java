/*
 * Captures the inputs of one SearchFieldKt.searchField call and replays them each time it is
 * invoked with a composer. The flags are always l1_2.a(24577). num is only unboxed, so a null
 * throws NullPointerException.
 */
package app.textfield;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldContent implements Function2<h0.q_2, Integer, Unit> {
    public final Function0 leadingIcon;
    public final v0.l_2 colors;
    public final Function1 onFocusChange;
    public final Function1 onValueChange;
    public final String text;

    public InputFieldContent(String text, Function0 leadingIcon, Function1 onValueChange, Function1 onFocusChange, v0.l_2 colors, int changed) {
        this.text = text;
        this.leadingIcon = leadingIcon;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(h0.q_2 composer, Integer num) {
        num.intValue();
        // The argument order differs from the field declaration order but matches the constructor:
        // text, leadingIcon, onValueChange, onFocusChange, colors.
        SearchFieldKt.searchField(this.text, this.leadingIcon, this.onValueChange, this.onFocusChange, this.colors, composer, l1_2.a(24577));
        return Unit.INSTANCE;
    }
}
