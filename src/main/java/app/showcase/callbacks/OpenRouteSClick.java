/*
 * Click listener that opens a Route.OriginFlagRoute with the Cart screen as origin. The captured
 * debug activity builds the Intent and starts it.
 */
package app.showcase.callbacks;

import android.view.View;

import app.analytics.Screen;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class OpenRouteSClick implements View.OnClickListener {
    public final DebugScreenActivity act;

    public OpenRouteSClick(DebugScreenActivity debugScreenActivity) {
        this.act = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initTrigger = DebugScreenActivity.initTrigger;
        DebugScreenActivity activity = this.act;
        // The flag is passed as false. A fresh route and Intent are built on every click.
        Route.OriginFlagRoute route = new Route.OriginFlagRoute(Screen.Cart.INSTANCE, false);
        activity.startActivity(route.toIntent(activity));
    }
}
