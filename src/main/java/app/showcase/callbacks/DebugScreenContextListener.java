/*
 * Context-available callback that injects the debug screen activity at most once per instance. It
 * reads the activity's flag and casts its generated component to DebugScreenInjector.
 */
package app.showcase.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class DebugScreenContextListener implements OnContextAvailableListener {
    public final DebugScreenBaseActivity act;

    public DebugScreenContextListener(DebugScreenBaseActivity debugScreenBaseActivity) {
        this.act = debugScreenBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        DebugScreenBaseActivity debugScreenBaseActivity = this.act;
        if (debugScreenBaseActivity.injected) {
            return;
        }
        // The flag is set before inject runs, so a throwing inject is not retried. The cast to
        // DebugScreenActivity throws for any other subclass.
        debugScreenBaseActivity.injected = true;
        ((DebugScreenInjector) debugScreenBaseActivity.generatedComponent()).inject((DebugScreenActivity) debugScreenBaseActivity);
    }
}
