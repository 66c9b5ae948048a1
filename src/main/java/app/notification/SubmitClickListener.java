/*
 * Click listener that reports a submit, carrying the id of the dialog's content, to the dialog's
 * result callback.
 */
package app.notification;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SubmitClickListener implements View.OnClickListener {
    public final NotificationDialog owner;

    public SubmitClickListener(NotificationDialog notificationDialog) {
        this.owner = notificationDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog owner = this.owner;
        Function1 onResult = owner.onResult;
        // With no callback the click does nothing, and the content is not checked at all.
        if (onResult != null) {
            NotificationItem item = owner.content;
            String id;
            if (item != null) {
                id = item.id;
            } else {
                id = null;
            }
            // A missing content item and an item with a null id both end here with
            // IllegalArgumentException, before the callback is reached.
            if (id == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // This listener does not call dismiss on the dialog.
            onResult.invoke(new NotificationAction.Submit(id));
            return;
        }
    }
}
