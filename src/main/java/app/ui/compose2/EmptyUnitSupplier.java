/*
 * No-op callback: each invoke does nothing and returns Unit.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
