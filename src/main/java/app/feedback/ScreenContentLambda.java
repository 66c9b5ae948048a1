/*
 * Composable callback chosen by variant. A value of 0 renders Content of a target
 * FeedbackBottomSheetFragment; any other value renders
 * ComponentPreviews.VerticalProductTilePreview with the target as its v0.l_2 argument.
 */
package app.feedback;

import app.showcase.callbacks.ComponentPreviews;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Object target;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                h0.q_2 $composer = (h0.q_2) obj;
                ((Integer) obj2).intValue();
                ((FeedbackBottomSheetFragment) obj3).Content($composer, l1_2.a(1));
                return Unit.INSTANCE;
            default:
                h0.q_2 $composer2 = (h0.q_2) obj;
                ((Integer) obj2).intValue();
                ComponentPreviews.VerticalProductTilePreview((v0.l_2) obj3, $composer2, l1_2.a(1));
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(int i, int i2, Object obj) {
        // The second int selects the branch. The target's type has to match that branch, or the
        // cast in invoke throws.
        this.variant = i2;
        this.target = obj;
    }
}
