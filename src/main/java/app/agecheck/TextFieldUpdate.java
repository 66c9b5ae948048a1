/*
 * Re-invokes StyledText.show with a captured string, c1_2 value and l_2 value each time it is
 * invoked.
 */
package app.agecheck;

import g1.c1_2;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class TextFieldUpdate implements Function2 {
    public final String hint;
    public final c1_2 state;
    public final l_2 theme;

    public TextFieldUpdate(String str, c1_2 textStyle2, l_2 modifier2, int i) {
        this.hint = str;
        this.state = textStyle2;
        this.theme = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the following cast throws.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // The flag argument is always the constant 385 passed through l1_2.a, independent of the
        // constructor's int.
        StyledText.show(this.hint, this.state, this.theme, composer, l1_2.a(385));
        return Unit.INSTANCE;
    }
}
