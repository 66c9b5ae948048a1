/*
 * A Function0 that does nothing when invoked and returns Unit.INSTANCE.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyBlock implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
