/*
 * Calls CountryFlagKt.CountryFlag again with a captured text, l_2 value and float size each time
 * it is invoked.
 */
package app.agecheck;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class SizedLabelUpdate implements Function2 {
    public final String text;
    public final l_2 theme;
    public final float size;

    public SizedLabelUpdate(String str, l_2 modifier2, float f, int i) {
        this.text = str;
        this.theme = modifier2;
        this.size = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast on the second argument throws for null or a non-Integer.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // The flag argument is always the constant 385 passed through l1_2.a, whatever was given
        // at construction.
        CountryFlagKt.CountryFlag(this.text, this.theme, this.size, composer, l1_2.a(385));
        return Unit.INSTANCE;
    }
}
