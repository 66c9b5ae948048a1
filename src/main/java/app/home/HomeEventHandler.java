/*
 * A one-argument callback serving two fragments, with its behaviour picked by type. For type 0 the
 * argument is an action string, sent to a HomeFragment's view model as an ActionSelectedIntent.
 * For any other type it is a wallet item index, passed to a SubscriptionPlansDialog's view model
 * with a flag read from the dialog's arguments.
 */
package app.home;

import androidx.fragment.app.Fragment;

import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.home.HomeIntent;
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansDialog;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeEventHandler implements Function1 {
    public final int type;
    /**
     * Must be a HomeFragment when type is 0 and a SubscriptionPlansDialog otherwise, or the cast
     * in invoke throws ClassCastException.
     */
    public final Fragment owner;

    public HomeEventHandler(Fragment fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (type) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) this.owner;
                String action = (String) object;
                homeFragment.getViewModel().onEvent(new HomeIntent.ActionSelectedIntent(action));
                return Unit.INSTANCE;
            }
            default: {
                // The flag defaults to false when the key is absent. However, requireArguments
                // throws IllegalStateException if the dialog has no arguments bundle at all.
                SubscriptionPlansDialog dialog = (SubscriptionPlansDialog) this.owner;
                int index = (Integer) object;
                ((SubscriptionPlansViewModel) dialog.viewModel.getValue()).onEvent(new PaymentEvent.WalletItemSelectedEvent(index, dialog.requireArguments().getBoolean("KEY_FROM_PAYMENT_BUTTON", false)));
                return Unit.INSTANCE;
            }
        }
    }
}
