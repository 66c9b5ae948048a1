/*
 * Calls CameraPermissionDialog.CameraPermissionDialog again with the stored state and onDismiss on
 * the composer it is given, then returns Unit.
 */
package app.camera;

import h0.d2_2;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final d2_2 state;
    public final Function0 onDismiss;

    /**
     * The changed argument is not stored.
     */
    public ButtonLambda(d2_2 state, Function0 onDismiss, int changed) {
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // The constant 7 is always passed to l1_2.a; the incoming changed value is read and
        // dropped.
        int updatedFlags = l1_2.a(7);
        CameraPermissionDialog.CameraPermissionDialog(this.state, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
