/*
 * Function2 that calls CancelConfirmDialog again with the dismissable flag, both callbacks and the
 * session stored at construction.
 */
package app.address7;

import h0.Composer;
import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda: runs CancelConfirmDialog again with the captured arguments.
public final class ComposeDialogWrapper implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final l_2 session;
    public final boolean dismissable;

    /**
     * Parameters arrive in the order CancelConfirmDialog takes them: flag, dismiss callback,
     * session, confirm callback.
     */
    public ComposeDialogWrapper(boolean dismissable, Function0 onDismiss, l_2 session,
                                Function0 onConfirm, int spare) {
        this.dismissable = dismissable;
        this.onDismiss = onDismiss;
        this.session = session;
        this.onConfirm = onConfirm;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // The constant 1 is passed through l1_2.a for the last argument; the incoming integer must
        // be an Integer, but its value does not reach the call.
        int i2 = l1_2.a(1);
        AddressScreenKt.CancelConfirmDialog(this.dismissable, this.onDismiss,
                this.session, this.onConfirm, (Composer) composer, i2);
        return Unit.INSTANCE;
    }
}
