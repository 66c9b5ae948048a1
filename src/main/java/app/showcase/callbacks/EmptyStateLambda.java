/*
 * Two-argument callback that renders ComponentPreviews.ComponentCatalog with a null modifier and
 * flags 0 when composer.q accepts the change flags, and otherwise calls composer.F().
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        // changedArg must be an Integer, because a null fails on unboxing.
        int changed = (Integer) changedArg;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            ComponentPreviews.ComponentCatalog(null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
