/*
 * Wraps one HomeAddressStatus and a HomeFragment as a no-argument callback. When run, it sends a
 * ToggleIntent for that status to the fragment's view model.
 */
package app.home;

import com.melvotec.consumer.feature.home.HomeAddressStatus;
import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.home.HomeIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionCallback implements Function0 {
    public final HomeFragment homeFragment;
    public final HomeAddressStatus state;

    public HomeActionCallback(HomeAddressStatus homeAddressStatus, HomeFragment homeFragment) {
        this.state = homeAddressStatus;
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeAddressStatus homeAddressStatus = this.state;
        // isEnabled is read on each invoke, not at construction, so the check follows the state at
        // the moment the callback fires. When it is false the call returns Unit and the view model
        // is never touched.
        if (homeAddressStatus.getState().isEnabled) {
            this.homeFragment.getViewModel().onEvent(new HomeIntent.ToggleIntent(homeAddressStatus));
        }
        return Unit.INSTANCE;
    }
}
