/*
 * Click listener that opens the profile route: a Route.Profile is turned into an Intent with the
 * debug activity as Context and started from it.
 */
package app.showcase.callbacks;

import android.content.Intent;
import android.view.View;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

import kotlin.Unit;

public final class ProfileRouteListener implements View.OnClickListener {

    public final DebugScreenActivity activity;

    public ProfileRouteListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The route is rebuilt on every click, so nothing carries over between taps.
        Route route = new Route.Profile(3);
        DebugScreenActivity activity = this.activity;
        Intent intent = route.toIntent(activity);
        Unit unit = Unit.INSTANCE;
        activity.startActivity(intent);
    }
}
