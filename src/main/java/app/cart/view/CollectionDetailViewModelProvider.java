/*
 * Supplier that builds a MissingAddressDialogFragment for the not-in-delivery-area status. The
 * dialog is tagged with the collection detail screen and given a FragmentBackAction bound to the
 * fragment.
 */
package app.cart.view;

import app.analytics.Screen;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.feedback.FragmentBackAction;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;

import kotlin.jvm.functions.Function0;

public final class CollectionDetailViewModelProvider implements Function0 {
    public final CollectionDetailFragment fragment;

    public CollectionDetailViewModelProvider(CollectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every invoke builds a new dialog; nothing is cached.
        return new MissingAddressDialogFragment(DeliveryAddressStatus.NotInDeliveryArea.INSTANCE, Screen.CollectionDetail.INSTANCE, new FragmentBackAction(this.fragment, 1));
    }
}
