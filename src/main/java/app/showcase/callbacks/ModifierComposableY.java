/*
 * Callback that forwards the captured v0.l_2 value and its first argument to
 * ComponentPreviews.PreviewSwimlanePreview.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposableY implements Function2 {
    public final v0.l_2 act;

    public ModifierComposableY(v0.l_2 modifier, int i) {
        this.act = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).getClass();
        // A null or non-Integer second argument throws on the cast above; otherwise h0.l1_2.a(1)
        // is passed regardless of its value.
        ComponentPreviews.PreviewSwimlanePreview(this.act, composer, h0.l1_2.a(1));
        return Unit.INSTANCE;
    }
}
