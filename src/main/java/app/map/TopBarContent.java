/*
 * Replays CommentField.CommentField with the stored title, modifier and back callback, passing the
 * stored change mask with bit 0 set through l1_2.a.
 */
package app.map;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final String title;
    public final v0.l_2 modifier;
    public final Function1 onBack;
    public final int changed;

    /**
     * The final constructor parameter i becomes the stored mask that invoke ORs with 1.
     */
    public TopBarContent(String title, v0.l_2 modifier, Function1 onBack, int i) {
        this.title = title;
        this.modifier = modifier;
        this.onBack = onBack;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int changedFlags = l1_2.a(this.changed | 1);
        CommentField.CommentField(this.title, this.modifier, this.onBack, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
