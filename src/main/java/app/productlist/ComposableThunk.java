/*
 * Composable wrapper that calls ProductListScreenKt.ActionBar with its captured content action and
 * modifier.
 */
package app.productlist;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2<q_2, Integer, Unit> {
    public final Function0 content;
    public final v0.l_2 modifier;

    /**
     * The leading int is not stored.
     */
    public ComposableThunk(int unused, Function0 content, v0.l_2 modifier) { this.modifier = modifier; this.content = content; }

    @Override public Unit invoke(q_2 $composer, Integer changed) {
        // The incoming changed value is ignored; ActionBar always receives l1_2.a(1).
        final int realChanged = l1_2.a(1);
        ProductListScreenKt.ActionBar(realChanged, $composer, content, modifier);
        return Unit.INSTANCE;
    }
}
