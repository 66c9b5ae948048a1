/*
 * Calls LabelViews.renderItemList again with the stored item, style, tag, extra and onClick on the
 * composer it is given, then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final Pt.b_2 item;
    public final v0.l_2 style;
    public final String tag;
    public final p0.i_2 extra;
    public final Function1 onClick;
    public final int flags;

    /**
     * Each argument is kept unchanged; flags is the only value that is altered before being passed
     * on.
     */
    public ToolbarLambda(Pt.b_2 item, v0.l_2 style, String tag, p0.i_2 extra, Function1 onClick, int flags) {
        this.item = item;
        this.style = style;
        this.tag = tag;
        this.extra = extra;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Sets bit 0 of the stored flags before passing them to l1_2.a, so for example flags 6
        // become 7. The incoming changed value is read and dropped.
        int updatedFlags = l1_2.a(this.flags | 1);
        LabelViews.renderItemList(this.item, this.style, this.tag, this.extra, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
