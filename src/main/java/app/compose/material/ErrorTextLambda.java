/*
 * Shows the dismissible's message as text with default arguments, or skips the group when the
 * composer declines to run it.
 */
package app.compose.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class ErrorTextLambda implements Function2 {
    public final Dismissible dismissible;

    public ErrorTextLambda(final Dismissible dismissible) {
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        if (composer.shouldExecute(((Number) o2).intValue() & 0x1, (((Number) o2).intValue() & 0x3) != 0x2)) {
            // The message is read each time this body runs, so a changed message appears on the
            // next run.
            TextKt.text(this.dismissible.getMessage(), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
