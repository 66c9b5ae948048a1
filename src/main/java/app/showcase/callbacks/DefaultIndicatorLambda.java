/*
 * Two-argument callback that passes CartApplier.content to app.compose.material.L1_2.a when
 * composer.q accepts the change flags, and otherwise calls composer.F().
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultIndicatorLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // The second argument to q is false only when the low two bits equal 2. For example,
        // changed 2 gives false and changed 3 gives true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            app.compose.material.L1_2.a(null, null, null, CartApplier.content, composer, 3072, 7);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
