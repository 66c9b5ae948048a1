/*
 * Click listener that starts ShowcaseActivity from the debug screen with an explicit intent.
 */
package app.showcase.callbacks;

import android.content.Intent;
import android.view.View;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;
import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

public final class ShowcaseActivityListener implements View.OnClickListener {

    public final DebugScreenActivity activity;

    public ShowcaseActivityListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = DebugScreenActivity.defaultFlag;
        DebugScreenActivity activity = this.activity;
        // The debug activity supplies the Context for the explicit class target and launches the
        // new activity on top of itself.
        activity.startActivity(new Intent(activity, (Class<?>) ShowcaseActivity.class));
    }
}
