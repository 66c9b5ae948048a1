/*
 * Runs the stored content with padding that has only a bottom value, or skips its group when the
 * composer declines to run it.
 */
package app.compose.material;

import composable.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.PaddingKt;
import layout.PaddingValues;
import runtime.Composer;

public final class BoxLambda implements Function2 {
    public final ComposableLambda content;
    public final float bottom;

    public BoxLambda(ComposableLambda content, float bottom) {
        this.content = content;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        // shouldExecute receives bit 0 of the flags and whether their low two bits differ from 2.
        // When it returns false, the group is skipped to its end.
        if (composer.shouldExecute(((Number) o2).intValue() & 0x1, (((Number) o2).intValue() & 0x3) != 0x2)) {
            final PaddingValues padding = PaddingKt.padding(0.0f, 0.0f, 0.0f, this.bottom, 7);
            this.content.invoke(padding, composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
