/*
 * Composable content that draws one drawable image, with "Cancel" as its content description, or
 * skips drawing when the composer says nothing changed.
 */
package app.cart.prompts;

import foundation.ImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.PainterResources;

import runtime.Composer;

public final class CancelButtonLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // For example, changed 6 gives 6 & 3 == 2, so false is passed; a false result sends
        // control to skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ImageKt.Image(PainterResources.painterResource(2131231350, composer, 0), "Cancel", null, null, null, 0.0f, null, composer, 56, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
