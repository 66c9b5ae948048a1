/*
 * Runs one of three deferred cart steps picked by kind, each reading the same untyped arg through
 * a cast that must match that kind.
 */
package app.deferred;

import app.address6.AddressTypeOption;
import app.address6.AddressUiStateHolder;

import app.core.m8_2;
import app.core.s1_2;

import com.melvotec.consumer.feature.cart.CartEvent;
import com.melvotec.consumer.feature.cart.CartFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class CartSupplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public CartSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return s1_2.c((m8_2) arg);
            // Each invoke builds a new AddressUiStateHolder from the captured option.
            case 1: return new AddressUiStateHolder((AddressTypeOption) arg);
            // Any kind other than 0 or 1 lands here: arg must be a CartFragment, whose view model
            // gets the select-address alert event.
            default:
                ((CartFragment) arg).getViewModel().onEvent(CartEvent.AddressAlertSelectAddress.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
