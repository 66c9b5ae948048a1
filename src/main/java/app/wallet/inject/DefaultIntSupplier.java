/*
 * Singleton O_2 whose zza reads H1_2.a and returns the result of zzags.zzq() cast to int.
 */
package app.wallet.inject;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

public final class DefaultIntSupplier implements O_2 {

    public static final int DEFAULT_VALUE = 0;

    public static final DefaultIntSupplier INSTANCE = new DefaultIntSupplier();

    @Override
    public Object zza() {
        // Reading the field makes sure H1_2 is initialized first.
        List defaults = H1_2.a;
        // The int produced by the cast is boxed to Integer, since zza returns Object.
        return (int) zzags.zzq();
    }
}
