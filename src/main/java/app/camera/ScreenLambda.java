/*
 * Calls ItemViews.renderItems again with the stored item, handle, style, state and onSelect on the
 * composer it is given, then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final Pt.b_2 item;
    public final Pt.c_2 handle;
    public final v0.l_2 style;
    public final p0.i_2 state;
    public final Function1 onSelect;
    public final int flags;

    /**
     * Each argument is kept unchanged; flags is the only value that is altered before being passed
     * on.
     */
    public ScreenLambda(Pt.b_2 item, Pt.c_2 handle, v0.l_2 style, p0.i_2 state, Function1 onSelect, int flags) {
        this.item = item;
        this.handle = handle;
        this.style = style;
        this.state = state;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Sets bit 0 of the stored flags before passing them to l1_2.a, so for example flags 4
        // become 5. The incoming changed value is read and dropped.
        int updatedFlags = l1_2.a(this.flags | 1);
        ItemViews.renderItems(this.item, this.handle, this.style, this.state, this.onSelect, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
