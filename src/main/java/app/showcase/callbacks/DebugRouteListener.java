/*
 * Click listener that opens a screen looked up by name through the app's Route type, using the
 * debug activity to build and start the intent.
 */
package app.showcase.callbacks;

import android.content.Intent;
import android.view.View;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

import kotlin.Unit;

public final class DebugRouteListener implements View.OnClickListener {

    public final DebugScreenActivity activity;

    public DebugRouteListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Route route = new Route.ScreenByName("DebugScreenActivity", null, null, null, 30);
        DebugScreenActivity activity = this.activity;
        // toIntent turns the route into an Intent with the activity as Context, and startActivity
        // then launches it on top of the debug screen.
        Intent intent = route.toIntent(activity);
        Unit unit = Unit.INSTANCE;
        activity.startActivity(intent);
    }
}
