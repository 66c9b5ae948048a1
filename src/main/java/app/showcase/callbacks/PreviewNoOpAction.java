/*
 * No-argument callback whose invoke does no work and returns Unit.INSTANCE.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewNoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
