/*
 * A callback that sends the singleton DismissIntent to the wrapped HomeFragment's view model each
 * time it runs, then returns Unit.
 */
package app.home;

import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.home.HomeIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeDismissAction implements Function0 {
    public final HomeFragment homeFragment;

    public HomeDismissAction(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        // The view model is fetched through getViewModel on every call rather than held.
        this.homeFragment.getViewModel().onEvent(HomeIntent.DismissIntent.INSTANCE);
        return Unit.INSTANCE;
    }
}
