/*
 * Click listener on the debug screen that starts the route dialog target.
 */
package app.showcase.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class DebugScreenRouteClickListener implements View.OnClickListener {
    public final DebugScreenActivity activity;

    public DebugScreenRouteClickListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = DebugScreenActivity.defaultFlag;
        // A new RouteDialogTarget is built on every click from a null first argument and 3. The
        // route then converts itself into an Intent for the host activity, and that activity
        // starts it.
        Route route = new Route.RouteDialogTarget(null, 3);
        Activity hostActivity = this.activity;
        Intent intent = route.toIntent(hostActivity);
        hostActivity.startActivity(intent);
    }
}
