/*
 * A two-argument function that calls HeaderKt.Header with the captured text, e1_2 holder and
 * modifier, the q_2 first argument, and flags built from changed with its lowest bit set.
 */
package app.layout;

import E.e1_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final String text;
    public final e1_2 listStateHolder;
    public final v0.l_2 modifier;
    public final int changed;

    public IconLambda(String str, e1_2 listStateHolder, v0.l_2 modifier, int i) {
        this.text = str;
        this.listStateHolder = listStateHolder;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 startRestartGroup = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // For a changed value of 2, l1_2.a receives 3; an odd value is passed on unchanged.
        int flags = l1_2.a(this.changed | 1);
        HeaderKt.Header(this.text, this.listStateHolder, this.modifier, startRestartGroup, flags);
        return Unit.INSTANCE;
    }
}
