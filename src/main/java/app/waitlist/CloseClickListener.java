/*
 * Click handler that reports DialogAction.Dismiss to the dialog's action listener, if one is set,
 * and then dismisses the dialog.
 */
package app.waitlist;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CloseClickListener implements View.OnClickListener {
    public final WaitlistDialog dialog;

    public CloseClickListener(WaitlistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function1 actionListener = this.dialog.getActionListener();
        if (actionListener != null) {
            actionListener.invoke(DialogAction.Dismiss.INSTANCE);
        }
        // This runs even when no listener is set, so the dialog closes on every click.
        this.dialog.dismiss();
    }
}
