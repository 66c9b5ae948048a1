/*
 * Click listener that notifies the dialog's optional result callback of a dismissal and then
 * closes the dialog.
 */
package app.notification;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DismissClickListener implements View.OnClickListener {
    public final NotificationDialog owner;

    public DismissClickListener(NotificationDialog notificationDialog) {
        this.owner = notificationDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog owner = this.owner;
        Function1 onResult = owner.onResult;
        if (onResult != null) {
            onResult.invoke(NotificationAction.Dismiss.INSTANCE);
        }
        // This runs whether or not a callback is set, and only after the callback has returned.
        owner.dismiss();
    }
}
