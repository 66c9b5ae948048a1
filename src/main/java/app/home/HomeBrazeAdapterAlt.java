/*
 * Mode 0 returns a new NotInDeliveryArea MissingAddressDialogFragment for the Home screen, whose
 * callback is ComponentDispatchThunk(fragment, 2); any other mode casts the stored object to
 * BrazeActivityLifecycleCallbackListener and returns the static i's result for it.
 */
package app.home;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.melvotec.consumer.feature.home.HomeFragment;

import app.analytics.Screen;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.deferred.ComponentDispatchThunk;

import kotlin.jvm.functions.Function0;

public final class HomeBrazeAdapterAlt implements Function0 {

    public final int mode;
    public final Object layout;

    /**
     * A stored object of the wrong type for the mode fails with ClassCastException at invoke.
     */
    public HomeBrazeAdapterAlt(Object obj, int i) {
        this.mode = i;
        this.layout = obj;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                HomeFragment fragment = (HomeFragment) layout;
                return new MissingAddressDialogFragment(DeliveryAddressStatus.NotInDeliveryArea.INSTANCE, Screen.Home.INSTANCE, new ComponentDispatchThunk(fragment, 2));
            default:
                return BrazeActivityLifecycleCallbackListener.i((BrazeActivityLifecycleCallbackListener) layout);
        }
    }
}
