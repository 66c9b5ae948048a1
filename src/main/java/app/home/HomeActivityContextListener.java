/*
 * Registered by InjectedFragmentActivity's constructor, it responds to the activity's context
 * becoming available with a one-time step: it sets the activity's injected flag and fetches the
 * object returned by n() as a HomeActivityInjector.
 */
package app.home;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.home.HomeActivity;

public final class HomeActivityContextListener implements OnContextAvailableListener {

    public final InjectedFragmentActivity owner;

    public HomeActivityContextListener(InjectedFragmentActivity injectedFragmentActivity) {
        this.owner = injectedFragmentActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        InjectedFragmentActivity activity = this.owner;
        // The flag makes every context callback after the first do nothing.
        if (!activity.injected) {
            activity.injected = true;
            // These casts throw ClassCastException unless n() returns a HomeActivityInjector and
            // the owner is a HomeActivity.
            HomeActivityInjector injector = (HomeActivityInjector) activity.n();
            HomeActivity homeActivity = (HomeActivity) activity;
            injector.getClass();
        }
    }
}
