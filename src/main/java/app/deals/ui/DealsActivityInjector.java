/*
 * Context-available listener that DealsBaseActivity registers in its constructor. On the first
 * callback it marks the activity as injected, then casts the n() result to LoadingState and the
 * activity to DealsActivity.
 */
package app.deals.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.deals.DealsActivity;

public final class DealsActivityInjector implements OnContextAvailableListener {
    public final DealsBaseActivity owner;

    public DealsActivityInjector(DealsBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        DealsBaseActivity activity = owner;
        // Because the flag is set before the casts, later context callbacks skip this block
        // entirely.
        if (!activity.injected) {
            activity.injected = true;
            LoadingState component = (LoadingState) activity.n();
            DealsActivity dealsActivity = (DealsActivity) activity;
            component.getClass();
        }
    }
}
