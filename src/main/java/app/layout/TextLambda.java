/*
 * A two-argument function that calls TitleText.Title with the captured text, e1_2 holder and
 * modifier and the q_2 first argument, then returns Unit.
 */
package app.layout;

import E.e1_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;
    public final e1_2 listStateHolder;
    public final v0.l_2 modifier;

    public TextLambda(String str, e1_2 listStateHolder, v0.l_2 modifier, int i) {
        this.text = str;
        this.listStateHolder = listStateHolder;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 startRestartGroup = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // The flags are built from a fixed 1, so they are the same on every call.
        int flags = l1_2.a(1);
        TitleText.Title(this.text, this.listStateHolder, this.modifier, startRestartGroup, flags);
        return Unit.INSTANCE;
    }
}
