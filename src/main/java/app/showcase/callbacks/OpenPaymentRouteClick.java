/*
 * Click listener that opens a Route.OriginIdRoute with the Home screen as origin and a fixed id
 * string. The captured debug activity supplies the Context for the Intent and starts it.
 */
package app.showcase.callbacks;

import android.view.View;

import app.analytics.Screen;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class OpenPaymentRouteClick implements View.OnClickListener {
    public final DebugScreenActivity act;

    public OpenPaymentRouteClick(DebugScreenActivity debugScreenActivity) {
        this.act = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initTrigger = DebugScreenActivity.initTrigger;
        DebugScreenActivity activity = this.act;
        // Each click builds a new route and Intent, so nothing carries over between clicks. The
        // remaining constructor arguments are passed as they stand.
        activity.startActivity(new Route.OriginIdRoute(Screen.Home.INSTANCE, "5ed8e5ab-3182-4cf8-8fa1-ca6201eadf2b", null, null, 12).toIntent(activity));
    }
}
