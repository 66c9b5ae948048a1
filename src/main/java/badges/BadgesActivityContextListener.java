/*
 * Requests the owner activity's generated component the first time a context becomes available,
 * then marks the owner as injected so any later call returns at once.
 */
package badges;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.badges.BadgesActivity;

public final class BadgesActivityContextListener implements OnContextAvailableListener {
    public final BadgesActivityBase owner;

    public BadgesActivityContextListener(BadgesActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (owner.injected) {
            return;
        }
        owner.injected = true;
        Object component = owner.generatedComponent();
        // The cast requires the owner to be a BadgesActivity, or it throws ClassCastException.
        BadgesActivity activity = (BadgesActivity) owner;
        component.getClass();
    }
}
