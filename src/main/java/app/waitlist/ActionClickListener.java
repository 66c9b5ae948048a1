/*
 * Click handler that reports DialogAction.Retry to the waitlist dialog's action listener and does
 * nothing when no listener is set. Unlike the close handler, it leaves the dialog open.
 */
package app.waitlist;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    public final WaitlistDialog dialog;

    public ActionClickListener(WaitlistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function1 actionListener = this.dialog.getActionListener();
        if (actionListener != null) {
            actionListener.invoke(DialogAction.Retry.INSTANCE);
        }
    }
}
