/*
 * Passes its stored text to w5_2.b when composer.q accepts the call, and otherwise calls
 * composer.F. Every other w5_2.b argument is zero, null or false, apart from the composer and the
 * fixed last value 131070.
 */
package app.textfield;

import app.compose.material.w5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2<h0.q_2, Integer, Unit> {
    public final String text;

    public TextLabelContent(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(h0.q_2 composer, Integer num) {
        h0.q_2 composer2 = composer;
        if (composer2.q(num.intValue() & 1, (num.intValue() & 3) != 2)) {
            w5_2.b(this.text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
