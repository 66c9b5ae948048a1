/*
 * A callback that sends the singleton NavigateIntent to the wrapped HomeFragment's view model when
 * run. HomeBannerContent passes it to ClosureDialogContent as the dialog's no-argument action.
 */
package app.home;

import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.home.HomeIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeNavigateAction implements Function0 {
    public final HomeFragment homeFragment;

    public HomeNavigateAction(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        this.homeFragment.getViewModel().onEvent(HomeIntent.NavigateIntent.INSTANCE);
        return Unit.INSTANCE;
    }
}
