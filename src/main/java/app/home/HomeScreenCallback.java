/*
 * Two modes on one stored object: mode 0 sends HomeAction.EmptyStatePrimaryClicked to the
 * HomeFragment's view model through Z and returns Unit, and any other mode returns
 * BrazeActivityLifecycleCallbackListener.f for the object as an Activity.
 */
package app.home;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.melvotec.consumer.feature.home.HomeAction;
import com.melvotec.consumer.feature.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeScreenCallback implements Function0 {

    public final int mode;
    public final Object homeFragment;

    public HomeScreenCallback(Object obj, int i) {
        this.mode = i;
        this.homeFragment = obj;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                HomeFragment fragment = (HomeFragment) homeFragment;
                fragment.getViewModel().Z(HomeAction.EmptyStatePrimaryClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                return BrazeActivityLifecycleCallbackListener.f((Activity) homeFragment);
        }
    }
}
