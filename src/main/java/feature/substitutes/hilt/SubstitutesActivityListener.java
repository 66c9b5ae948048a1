/*
 * On the first context-available callback, this marks the owning substitutes activity as injected
 * and passes it to injectSubstitutesActivity on its generated component. The flag makes later
 * callbacks do nothing.
 */
package feature.substitutes.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.substitutes.SubstitutesActivity;

public final class SubstitutesActivityListener implements OnContextAvailableListener {
    public final SubstitutesActivityBase owner;

    public SubstitutesActivityListener(SubstitutesActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.owner.injected) {
            // Set before the injection call, so the injection is not retried on a later callback.
            this.owner.injected = true;
            SubstitutesActivityInjector component = (SubstitutesActivityInjector) this.owner.generatedComponent();
            component.injectSubstitutesActivity((SubstitutesActivity) this.owner);
        }
    }
}
