/*
 * Composable callback that calls PaymentFailureDialog again with two flags, a CartAnchor, three
 * callbacks and a modifier, using the composer it receives. The constructor's z and z2 become
 * isEnabled and isLoading, in that order.
 */
package app.cart.prompts;

import app.compose.material.CartAnchor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

import ui2.Modifier;

public final class SheetContentLambda implements Function2 {
    public final boolean isEnabled;
    public final boolean isLoading;
    public final CartAnchor state;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Modifier modifier;

    /**
     * The fields are assigned in a different order from the parameters, which has no effect; what
     * matters is that each argument reaches its matching field.
     */
    public SheetContentLambda(boolean z, boolean z2, CartAnchor cartAnchor, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.modifier = modifier;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.onDismiss = function03;
        this.state = cartAnchor;
        this.isLoading = z2;
        this.isEnabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two booleans share a type, and so do the three Function0 callbacks, so a swapped
        // argument here would compile but change which state or action the dialog gets.
        PaymentFailureDialogKt.PaymentFailureDialog(this.isEnabled, this.isLoading, this.state, this.onCancel, this.onConfirm, this.onDismiss, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
