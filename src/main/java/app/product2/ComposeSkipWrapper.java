package app.product2;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Empty composable content: skips to the end of its group when nothing needs to run.
public final class ComposeSkipWrapper implements Function2 {
    @Override
    public Object invoke(Object composer, Object flags) {
        // q receives bit 0 and whether the low two bits differ from 2. f = 2 gives 0 and false; f
        // = 3 gives 1 and true.
        int f = ((Integer) flags).intValue();

        if (!((Composer) composer).q(f & 1, (f & 3) != 2)) {
            ((Composer) composer).F();
        }

        return Unit.INSTANCE;
    }
}
