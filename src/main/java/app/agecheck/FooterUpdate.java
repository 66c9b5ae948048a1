/*
 * Wraps AgeVerificationKt.secondaryAgeButton as a two-argument callback. It supplies the stored
 * title, action and l_2 value, plus the constant 1 passed through l1_2.a as the flag argument.
 */
package app.agecheck;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class FooterUpdate implements Function2 {
    public final Function0 action;
    public final l_2 theme;
    public final String title;

    public FooterUpdate(int i, String str, Function0 function0, l_2 modifier2) {
        this.title = str;
        this.theme = modifier2;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer only as a type check. A non-Integer throws
        // ClassCastException and null throws NullPointerException.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        AgeVerificationKt.secondaryAgeButton(l1_2.a(1), composer, this.title, this.action, this.theme);
        return Unit.INSTANCE;
    }
}
