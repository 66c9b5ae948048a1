/*
 * Adapts a Function0 so that invoking the adapter runs the wrapped block, drops whatever it
 * returns and yields Unit.INSTANCE instead.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockInvoker implements Function0 {

    public final Function0 block;

    public BlockInvoker(Function0 block) {
        this.block = block;
    }

    @Override
    public final Object invoke() {
        block.invoke();
        return Unit.INSTANCE;
    }
}
