/*
 * The context-available callback that HelpCenterActivityBase registers in its constructor, running
 * a one-time Hilt entry step for the activity.
 */
package app.helpcenter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.helpcenter.HelpCenterActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class HelpCenterActivityListener implements OnContextAvailableListener {
    public final HelpCenterActivityBase activity;

    public HelpCenterActivityListener(HelpCenterActivityBase helpCenterActivityBase) {
        this.activity = helpCenterActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        HelpCenterActivityBase helpCenterActivityBase = this.activity;
        // The flag lives on the activity, so repeated context callbacks skip this block after the
        // first.
        if (!helpCenterActivityBase.injected) {
            helpCenterActivityBase.injected = true;
            // Calling generatedComponent() here builds the component manager early, and both casts
            // throw ClassCastException if the component or activity has an unexpected type.
            DefaultViewModelFactories.ActivityEntryPoint injector = (DefaultViewModelFactories.ActivityEntryPoint) helpCenterActivityBase.generatedComponent();
            HelpCenterActivity helpCenterActivity = (HelpCenterActivity) helpCenterActivityBase;
            injector.getClass();
        }
    }
}
