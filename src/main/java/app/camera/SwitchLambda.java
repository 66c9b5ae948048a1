/*
 * Calls ReportComposablesKt.renderImage again with the stored state, style, enabled flag and
 * onClick on the composer it is given, then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final C0.K_2 state;
    public final v0.l_2 style;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The trailing changed argument is not stored.
     */
    public SwitchLambda(C0.K_2 state, v0.l_2 style, boolean enabled, Function0 onClick, int changed) {
        this.state = state;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // The constant 1 is always passed to l1_2.a, so the flags sent on never depend on the
        // value of changed that comes in.
        int updatedFlags = l1_2.a(1);
        ReportComposablesKt.renderImage(this.state, this.style, this.enabled, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
