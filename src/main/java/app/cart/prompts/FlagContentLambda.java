/*
 * Composable callback that calls ReplaceItemsDialog again with the enabled flag, the three
 * callbacks and the modifier it captured. It takes the composer from its first argument, so the
 * dialog can be redrawn without its original caller.
 */
package app.cart.prompts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

import ui2.Modifier;

public final class FlagContentLambda implements Function2 {
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Function0 onEdit;
    public final Function0 onSubmit;
    public final Modifier modifier;

    public FlagContentLambda(boolean isEnabled, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.isEnabled = isEnabled;
        this.onClick = function0;
        this.onEdit = function02;
        this.onSubmit = function03;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order must match ReplaceItemsDialog exactly: all three callbacks are
        // Function0, so swapping two of them still compiles but wires the wrong action.
        ReplaceItemsDialogKt.ReplaceItemsDialog(this.isEnabled, this.onClick, this.onEdit, this.onSubmit, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
