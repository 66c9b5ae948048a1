/*
 * Calls LabelViews.renderLabel again with the stored text, style and enabled flag on the composer
 * it is given, then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromptLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final v0.l_2 style;

    /**
     * The leading changed argument is not stored, and style is stored after enabled even though it
     * comes before it in the argument list.
     */
    public PromptLambda(int changed, String text, v0.l_2 style, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Flags from l1_2.a(1) go first, ahead of the composer.
        LabelViews.renderLabel(l1_2.a(1), composer, this.text, this.style, this.enabled);
        return Unit.INSTANCE;
    }
}
