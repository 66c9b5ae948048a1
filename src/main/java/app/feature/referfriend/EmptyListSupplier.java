/*
 * Singleton supplier whose zza() returns zzags.zzL(). It also carries a static helper that turns a
 * cart Price into a CartPrice.
 */
package app.feature.referfriend;

import app.cart.model.Price;
import app.cart3.CartPrice;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

public final class EmptyListSupplier implements O_2 {
    public static final int KIND = 0;
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    /**
     * Copies amount and currency, and always passes null as the third CartPrice argument; a null
     * price throws NullPointerException.
     */
    public static final CartPrice toCartPrice(Price price) {
        return new CartPrice(price.amount, price.currency, null);
    }

    @Override
    public Object zza() {
        List list = H1_2.a;
        return zzags.zzL();
    }
}
