/*
 * Zero-argument action with no side effect; each call just returns Unit.INSTANCE.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionEight implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
