/*
 * Two-argument callback that renders ComponentPreviews.showComponent for the captured text and
 * modifier with the composer it is given.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowcaseTextLambda implements Function2 {
    public final String text;
    public final v0.l_2 modifier;
    public final int changed;

    public ShowcaseTextLambda(String str, v0.l_2 modifier, int changed) {
        this.text = str;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        // Bit 0 is forced on before calling h0.l1_2.a, so a stored value of 4 becomes 5 and 5
        // stays 5. changedArg is not read.
        int updatedChanged = h0.l1_2.a(this.changed | 1);
        ComponentPreviews.showComponent(this.text, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
