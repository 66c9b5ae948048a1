/*
 * Replays PreviewSwimlaneComposables.PreviewSwimlane with all seven captured values and the
 * composer supplied at invocation. It passes l1_2.a(flags | 1), so bit 0 is always set; for
 * example, flags 8 becomes 9.
 */
package app.tiles;

import E.e1_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackTwo implements Function2 {
    public final PreviewSwimlaneState sheetState;
    public final int flags;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Function2 headerContent;
    public final Function2 bodyContent;
    public final v0.l_2 composer;
    public final e1_2 textStyle;

    public ComposeCallbackTwo(PreviewSwimlaneState sheetState, Function1 onDismiss, Function1 onConfirm, Function2 headerContent, Function2 bodyContent, v0.l_2 composer, e1_2 textStyle, int flags) {
        this.sheetState = sheetState;
        this.flags = flags;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.composer = composer;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(flags | 1);
        // this.composer is the stored v0.l_2 field, while the bare composer is the local h0.q_2
        // that shadows it. Swapping the two would hand each parameter the wrong type.
        PreviewSwimlaneComposables.PreviewSwimlane(sheetState, onDismiss, onConfirm, headerContent, bodyContent, this.composer, textStyle, composer, changedMask);
        return Unit.INSTANCE;
    }
}
