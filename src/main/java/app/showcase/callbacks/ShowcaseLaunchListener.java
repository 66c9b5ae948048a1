/*
 * Click listener that runs the debug activity's ClearRemoteCartAction coroutine block, so the work
 * runs outside the click callback itself.
 */
package app.showcase.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity.ClearRemoteCartAction;

import kotlinx.coroutines.BuildersKt;

public final class ShowcaseLaunchListener implements View.OnClickListener {

    public final DebugScreenActivity activity;

    public ShowcaseLaunchListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = DebugScreenActivity.defaultFlag;
        DebugScreenActivity activity = this.activity;
        // lifecycleScope ties the coroutine to the activity's lifecycle, so the work is cancelled
        // if the activity is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ClearRemoteCartAction(activity, null), 3);
    }
}
