/*
 * Sets the visible state of the stored CameraPermissionState to false, then calls onDismiss and
 * returns Unit.
 */
package app.camera;

import h0.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackLambda implements Function0 {
    public final d2_2 state;
    public final Function0 onDismiss;

    public DismissCallbackLambda(d2_2 state, Function0 onDismiss) {
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((CameraPermissionState) this.state.getValue()).visibleState.setVisible(false);
        // Runs after the visible state has been set to false, so onDismiss sees the dialog already
        // hidden.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
