/*
 * Zero-argument action that calls setValue(Boolean.FALSE) on the stored D0_2 holder and returns
 * Unit; repeated calls leave the value false.
 */
package subscriptionplans.ui;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final D0_2 $visible;

    public ResetFlagAction(D0_2 visible) {
        this.$visible = visible;
    }

    @Override
    public final Object invoke() {
        this.$visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
