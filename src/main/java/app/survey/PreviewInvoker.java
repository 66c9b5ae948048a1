/*
 * A composable wrapper that renders SurveyPreview.Preview with the captured modifier and the
 * current Composer.
 */
package app.survey;

import h0.Composer;
import h0.l1_2;

import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewInvoker implements Function2 {
    public final Modifier content;
    public final int flags;
    private final int i;

    /**
     * The constructor takes flags first, then i, then the modifier, which is a different order
     * from the Preview call below.
     */
    public PreviewInvoker(int flags, int i, Modifier modifier) {
        this.content = modifier;
        this.flags = flags;
        this.i = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Stored flags of 2 become 3 before l1_2.a. The separate i value is passed last,
        // unchanged.
        int changed = l1_2.a(flags | 1);
        SurveyPreview.Preview(content, composer, changed, i);
        return Unit.INSTANCE;
    }
}
