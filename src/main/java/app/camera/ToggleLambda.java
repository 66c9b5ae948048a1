/*
 * Calls ReportComposablesKt.renderCameraButton again with the stored onClick and style on the
 * composer it is given, then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final v0.l_2 style;
    public final Function0 onClick;

    /**
     * The leading changed argument is not stored.
     */
    public ToggleLambda(int changed, Function0 onClick, v0.l_2 style) {
        this.style = style;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Flags from l1_2.a(1) go first, ahead of the composer; the incoming changed value is
        // dropped.
        ReportComposablesKt.renderCameraButton(l1_2.a(1), composer, this.onClick, this.style);
        return Unit.INSTANCE;
    }
}
