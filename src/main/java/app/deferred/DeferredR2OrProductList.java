/*
 * Holds one argument and a kind; invoke() passes a String to r_2.e, builds a missing-address
 * dialog for a product list fragment, or reads the current value of a ValueHolder. The dialog
 * branch mirrors the favourites one in DeferredEgOrFavorites, differing in the Deals screen and
 * the action object passed as third argument.
 */
package app.deferred;

import holder.ValueHolder;

import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;
import app.analytics.Screen;
import app.inject.FragmentActionThunk;

import app.core.r_2;

import com.melvotec.consumer.feature.productlist.ProductListFragment;

import kotlin.jvm.functions.Function0;

public final class DeferredR2OrProductList implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredR2OrProductList(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return r_2.e((String) value);
            case 1: {
                ProductListFragment fragment = (ProductListFragment) value;
                Object status = DeliveryAddressStatus.NoAddress.INSTANCE;
                // Each call returns a new dialog with the no-address status and the Deals screen;
                // the FragmentActionThunk wraps the fragment with 0.
                Screen.Deals deals = Screen.Deals.INSTANCE;
                FragmentActionThunk thunk = new FragmentActionThunk(fragment, 0);
                return new MissingAddressDialogFragment(status, deals, thunk);
            }
            // Reads current.value at call time, so later changes to the holder show up in later
            // calls.
            default: return ((ValueHolder) value).current.value;
        }
    }
}
