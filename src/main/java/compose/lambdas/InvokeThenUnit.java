/*
 * Adapts any Function0 into a Unit-returning callback: it runs the wrapped block and drops
 * whatever the block returns.
 */
package compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeThenUnit implements Function0 {
    public final Function0 block;

    public InvokeThenUnit(Function0 block) {
        this.block = block;
    }

    @Override
    public final Object invoke() {
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
