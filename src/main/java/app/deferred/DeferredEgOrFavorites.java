/*
 * Holds one argument and a kind; invoke() passes a Map to eg_2.b, builds a missing-address dialog
 * for a favourites fragment, hands a Braze to Braze.l0, or reports a conditions click to a
 * checkout view model. The dialog and event branches do fresh work on each call rather than return
 * a stored value: every call builds a new dialog or sends another event.
 */
package app.deferred;

import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.analytics.Screen;
import app.analytics.checkout.CheckoutViewModel;
import app.cardui.CardComponentDialog;
import app.checkout.delivery.CheckoutEvent;
import lambdas.FlagUpdater;

import app.core.eg_2;

import com.braze.Braze;
import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredEgOrFavorites implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredEgOrFavorites(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return eg_2.b((Map) value);
            case 1: {
                FavoritesFragment fragment = (FavoritesFragment) value;
                // Each call returns a new dialog fixed to the no-address status and the Favourites
                // screen, with a FlagUpdater built from the fragment and 1.
                Object status = DeliveryAddressStatus.NoAddress.INSTANCE;
                Screen.Favourites favourites = Screen.Favourites.INSTANCE;
                FlagUpdater updater = new FlagUpdater(fragment, 1);
                return new MissingAddressDialogFragment(status, favourites, updater);
            }
            case 2: return Braze.l0((Braze) value);
            default: {
                CardComponentDialog dialog = (CardComponentDialog) value;
                // The view model is read from the dialog's viewModel holder at call time, so the
                // event goes to whatever view model it holds then.
                CheckoutViewModel checkoutVm = (CheckoutViewModel) dialog.viewModel.getValue();
                Object event = CheckoutEvent.MasterCardConditionsClicked.INSTANCE;
                checkoutVm.onEvent((CheckoutEvent) event);
                // Returns Unit because this branch exists only for its side effect.
                return Unit.INSTANCE;
            }
        }
    }
}
