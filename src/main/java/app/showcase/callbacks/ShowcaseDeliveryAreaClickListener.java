/*
 * Click listener that opens a WaitlistDialog on the showcase activity. It binds fixed dialog texts
 * and a ShowcaseEventHandler for the same activity.
 */
package app.showcase.callbacks;

import android.view.View;

import app.waitlist.DialogState;
import app.waitlist.WaitlistDialog;

import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

public final class ShowcaseDeliveryAreaClickListener implements View.OnClickListener {
    public final ShowcaseActivity activity;

    public ShowcaseDeliveryAreaClickListener(ShowcaseActivity showcaseActivity) {
        this.activity = showcaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ShowcaseActivity.DEFAULT_VALUE;
        // A new dialog and a new DialogState are built on every click. The handler uses variant 0,
        // and the last DialogState argument is true.
        new WaitlistDialog(this.activity).bind(new DialogState("Sorry, kein Liefergebiet", "Leider liefern wir noch nicht an deine Adresse.", "Auf Warteliste", null, null, true), new ShowcaseEventHandler(this.activity, 0));
    }
}
