/*
 * Click listener that opens a NotificationDialog on the showcase activity, showing a fixed
 * NotificationState and a ShowcaseStateHandler for the same activity.
 */
package app.showcase.callbacks;

import android.view.View;

import app.notification.NotificationDialog;
import app.notification.NotificationState;

import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

public final class ShowcaseNotificationClickListener implements View.OnClickListener {
    public final ShowcaseActivity activity;

    public ShowcaseNotificationClickListener(ShowcaseActivity showcaseActivity) {
        this.activity = showcaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ShowcaseActivity.DEFAULT_VALUE;
        // A new dialog and state are built on every click. The state has id "1" and a final
        // argument of true, and the handler uses variant 0.
        new NotificationDialog(this.activity).showState(new NotificationState("1", "Notification Title", "This is a notification detail text.", "Action", true), new ShowcaseStateHandler(this.activity, 0));
    }
}
