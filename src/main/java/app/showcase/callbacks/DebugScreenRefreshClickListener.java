/*
 * Click listener that asks the debug screen's application preferences to refresh.
 */
package app.showcase.callbacks;

import android.view.View;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class DebugScreenRefreshClickListener implements View.OnClickListener {
    public final DebugScreenActivity activity;

    public DebugScreenRefreshClickListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = DebugScreenActivity.defaultFlag;
        // getDebugApplicationPreferences() is called on every click, and the listener holds no
        // preferences reference of its own.
        this.activity.getDebugApplicationPreferences().refresh();
    }
}
