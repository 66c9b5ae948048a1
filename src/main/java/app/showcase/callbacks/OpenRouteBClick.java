/*
 * Click listener that starts the activity described by the shared Route.ObjectRoute singleton,
 * using the captured debug activity.
 */
package app.showcase.callbacks;

import android.view.View;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class OpenRouteBClick implements View.OnClickListener {
    public final DebugScreenActivity act;

    public OpenRouteBClick(DebugScreenActivity debugScreenActivity) {
        this.act = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initTrigger = DebugScreenActivity.initTrigger;
        DebugScreenActivity activity = this.act;
        Route.ObjectRoute route = Route.ObjectRoute.INSTANCE;
        // getClass() here only forces a NullPointerException if INSTANCE is null. After that,
        // toIntent builds the Intent with the activity as its Context.
        route.getClass();
        activity.startActivity(route.toIntent(activity));
    }
}
