/*
 * Click listener on the debug screen that opens the address route for the host activity's
 * headquarters address.
 */
package app.showcase.callbacks;

import android.content.Intent;
import android.view.View;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class DebugScreenLaunchClickListener implements View.OnClickListener {
    public final DebugScreenActivity activity;

    public DebugScreenLaunchClickListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        DebugScreenActivity hostActivity = this.activity;
        // headquartersAddress is read from the activity at click time, so a change to it after the
        // listener was built is used on the next click.
        Intent intent = new Route.AddressRoute(hostActivity.headquartersAddress).toIntent(hostActivity);
        hostActivity.startActivity(intent);
    }
}
