/*
 * Singleton np.O_2 whose zza returns the zzags.zzat() result, narrowed to int and boxed.
 */
package app.deals.ui;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;

public final class ProductCountProvider implements np.O_2 {
    public static final ProductCountProvider instance = new ProductCountProvider();
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public Object zza() {
        List orders = H1_2.a;
        // The (int) cast narrows the zzat result before it is boxed and returned as an Object.
        return (int) zzags.zzat();
    }
}
