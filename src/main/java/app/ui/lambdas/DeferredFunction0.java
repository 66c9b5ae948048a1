/*
 * Stores a target and a kind and acts only when invoke() runs; each call repeats the action, so
 * two calls send the event twice or build two dialogs.
 */
package app.ui.lambdas;

import app.feedback.FragmentClickAction;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.analytics.Screen;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 lambda. kind 0: passes ExploreClicked to the captured event handler.
 * Any other kind: creates the missing-address dialog for the collection detail screen.
 */
public final class DeferredFunction0 implements Function0 {

    /**
     * Decides how target is cast: kind 0 needs a Function1 and any other kind a
     * CollectionDetailFragment, or invoke() throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public DeferredFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(OrderHistoryEvent.ExploreClicked.INSTANCE);
                return Unit.INSTANCE;
            default:

                // A new dialog is constructed on every call, with a FragmentClickAction built from
                // the fragment and 1.
                return new MissingAddressDialogFragment(DeliveryAddressStatus.NoAddress.INSTANCE, Screen.CollectionDetail.getInstance(), new FragmentClickAction((CollectionDetailFragment) this.target, 1));
        }
    }
}
