/*
 * Composable body that shows ConfirmSummaryDialog with a dismiss callback it remembers across
 * calls. The callback is rebuilt only when state or onDismiss changes, or when nothing has been
 * stored yet.
 */
package app.camera;

import h0.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedDismissLambda implements Function2 {
    public final d2_2 state;
    public final Function0 onDismiss;

    public AnimatedDismissLambda(d2_2 state, Function0 onDismiss) {
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        int intValue = ((Number) changed).intValue();
        // Bit 0 of changed, and whether bits 0 and 1 together equal 2, go to composer.q. When q
        // returns false, the else branch calls composer.F and ConfirmSummaryDialog is not called.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            boolean stateChanged = composer.M(this.state);
            Function0 dismiss = this.onDismiss;
            // A non-short-circuit OR, so composer.M is called for both state and dismiss every
            // time.
            boolean anyChanged = stateChanged | composer.M(dismiss);
            Object remembered = composer.y();
            // A new DismissCallbackLambda is built and stored with composer.r only if either M
            // call reported true, or if composer.y returned the h0.q_2.a_2.a marker. Otherwise the
            // callback from the last call is reused.
            if (anyChanged || remembered == h0.q_2.a_2.a) {
                remembered = new DismissCallbackLambda(this.state, dismiss);
                composer.r(remembered);
            }
            // Passes flags 0 and a null style.
            CameraPermissionDialog.ConfirmSummaryDialog(0, composer, (Function0) remembered, null);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
