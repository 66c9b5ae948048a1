/*
 * Click listener that opens a Route.CollectionTarget for the literal id "id", nested with a
 * CollectionRoute.HomeRoute that uses the same literal. The captured debug activity builds the
 * Intent and starts it.
 */
package app.showcase.callbacks;

import android.view.View;

import app.navigation2.CollectionRoute;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class OpenRouteMClick implements View.OnClickListener {
    public final DebugScreenActivity act;

    public OpenRouteMClick(DebugScreenActivity debugScreenActivity) {
        this.act = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initTrigger = DebugScreenActivity.initTrigger;
        DebugScreenActivity activity = this.act;
        // The same "id" string goes to both the target and its HomeRoute. Both boolean flags are
        // false.
        Route.CollectionTarget route = new Route.CollectionTarget("id", new CollectionRoute.HomeRoute("id"), false, false);
        activity.startActivity(route.toIntent(activity));
    }
}
