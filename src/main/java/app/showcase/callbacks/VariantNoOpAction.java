/*
 * Callback that returns Unit for every variant; both branches of the switch give the same result,
 * so the stored number has no effect.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VariantNoOpAction implements Function0 {

    public final int variant;

    public VariantNoOpAction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
