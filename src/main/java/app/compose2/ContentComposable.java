/*
 * Takes a q_2 and an int of flags, and calls F whenever q returns false; it always returns Unit.
 */
package app.compose2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int flags = (Integer) obj2;
        int lowBits = flags & 3;
        // Example: flags 2 gives lowBits 2, so false is passed; flags 0 or 3 pass true.
        boolean changed = lowBits != 2;
        if (!composer.q(flags & 1, changed)) {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
