/*
 * Click listener that starts FlagsActivity with an explicit intent, using the debug screen
 * activity both as the Context and as the launcher.
 */
package app.showcase.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

import kotlin.Unit;

public final class FeatureFlagsListener implements View.OnClickListener {

    public final DebugScreenActivity activity;

    public FeatureFlagsListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Opens the feature flags list.
        DebugScreenActivity activity = this.activity;
        // An explicit class target bypasses intent resolution, so no package restriction is
        // needed, unlike the deep-link listeners.
        Intent intent = new Intent(activity, com.melvotec.consumer.debug.flags.FlagsActivity.class);
        Unit unit = Unit.INSTANCE;
        activity.startActivity(intent);
    }
}
