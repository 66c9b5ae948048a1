/*
 * Two-argument callback that renders ComponentPreviews.LabelDividerPreview with the modifier
 * captured at construction and the composer it is given.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelDividerPreviewLambda implements Function2 {
    public final v0.l_2 modifier;

    public LabelDividerPreviewLambda(v0.l_2 modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        // Flags are derived from the constant 1, not from changedArg.
        int changed = h0.l1_2.a(1);
        ComponentPreviews.LabelDividerPreview(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
