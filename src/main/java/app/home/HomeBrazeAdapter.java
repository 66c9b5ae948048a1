/*
 * The mode picks one of two jobs for a single stored owner: mode 0 treats it as a HomeFragment and
 * returns a new no-address MissingAddressDialogFragment for the Home screen, and any other mode
 * returns BrazeActivityLifecycleCallbackListener.h for it as an Activity.
 */
package app.home;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.melvotec.consumer.feature.home.HomeFragment;

import app.analytics.Screen;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.ui.callbacks2.SimpleActionFunction;

import kotlin.jvm.functions.Function0;

public final class HomeBrazeAdapter implements Function0 {
    public final int mode;
    public final Object owner;

    /**
     * The owner's runtime type must match the mode, or the branch's cast throws
     * ClassCastException.
     */
    public HomeBrazeAdapter(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                HomeFragment owner = (HomeFragment) this.owner;
                MissingAddressDialogFragment dialog = new MissingAddressDialogFragment(DeliveryAddressStatus.NoAddress.INSTANCE, Screen.Home.INSTANCE, new SimpleActionFunction(owner, 2));
                return dialog;
            default:
                return BrazeActivityLifecycleCallbackListener.h((Activity) this.owner);
        }
    }
}
