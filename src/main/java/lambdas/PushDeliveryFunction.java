/*
 * Defers one of four actions on a single stored input, chosen by mode. Mode 0 passes a
 * LinkedHashMap to PushDeliveryDataStoreProvider$Companion.b, and mode 1 passes a String to
 * eg_2.c. Mode 2 builds a missing-address dialog for the favourites screen, and other modes send a
 * MasterCard-dismissed event to checkout.
 */
package lambdas;

import app.analytics.Screen;
import app.analytics.checkout.CheckoutViewModel;
import app.cardui.CardComponentDialog;
import app.checkout.delivery.CheckoutEvent;
import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.favorites.handlers.FavoritesClickAction;

import app.core.eg_2;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushDeliveryFunction implements Function0 {
    public final int mode;
    public final Object input;

    public PushDeliveryFunction(Object input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return PushDeliveryDataStoreProvider$Companion.b((LinkedHashMap) this.input);
            case 1:
                return eg_2.c((String) this.input);
            case 2:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.input;
                // A new dialog is created on every invoke, with the not-in-delivery-area status
                // and a FavoritesClickAction bound to the same fragment with 0. Only the dialog is
                // returned; nothing shows it here.
                return new MissingAddressDialogFragment(DeliveryAddressStatus.NotInDeliveryArea.INSTANCE, Screen.Favourites.INSTANCE, new FavoritesClickAction(favoritesFragment, 0));
            default:
                ((CheckoutViewModel) ((CardComponentDialog) this.input).viewModel.getValue()).onEvent(CheckoutEvent.MasterCardPaymentDismissed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
