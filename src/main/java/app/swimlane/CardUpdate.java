/*
 * Calls SwimlaneContentKt.SwimlaneHeader again with captured values: a title, a long id, a
 * subtitle, an m0_2 style, a DeeplinkButtonState, a click callback and an l_2 value.
 */
package app.swimlane;

import C0.m0_2;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.button.DeeplinkButtonState;

import v0.l_2;

public final class CardUpdate implements Function2 {
    public final m0_2 style;
    public final DeeplinkButtonState item;
    public final long id;
    public final Function1 onClick;
    public final l_2 theme;
    public final String title;
    public final String subtitle;

    /**
     * The l_2 value is the seventh parameter. The long j is stored as id and passed as the
     * header's second argument.
     */
    public CardUpdate(String str, long j, String str2, m0_2 color2, DeeplinkButtonState deeplinkButtonState, Function1 function1, l_2 modifier2, int i) {
        this.title = str;
        this.id = j;
        this.subtitle = str2;
        this.style = color2;
        this.item = deeplinkButtonState;
        this.onClick = function1;
        this.theme = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the following cast throws.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // The flag argument is always the constant 1572865 passed through l1_2.a.
        SwimlaneContentKt.SwimlaneHeader(this.title, this.id, this.subtitle, this.style, this.item, this.onClick, this.theme, composer, l1_2.a(1572865));
        return Unit.INSTANCE;
    }
}
