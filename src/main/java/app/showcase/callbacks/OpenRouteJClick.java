/*
 * Click listener that opens the AccountDetails screen through a Route.RouteFragmentTarget. It
 * builds the Intent from the captured debug activity and starts it.
 */
package app.showcase.callbacks;

import android.view.View;

import app.analytics.Screen;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class OpenRouteJClick implements View.OnClickListener {
    public final DebugScreenActivity act;

    public OpenRouteJClick(DebugScreenActivity debugScreenActivity) {
        this.act = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initTrigger = DebugScreenActivity.initTrigger;
        DebugScreenActivity activity = this.act;
        // A new target wrapping Screen.AccountDetails.INSTANCE is built on every click. Its Intent
        // is created with the same activity that then starts it.
        Route.RouteFragmentTarget routeFragmentTarget = new Route.RouteFragmentTarget(Screen.AccountDetails.INSTANCE);
        activity.startActivity(routeFragmentTarget.toIntent(activity));
    }
}
