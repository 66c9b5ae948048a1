/*
 * Singleton O_2 whose zza returns zzags.zzo() as is after reading H1_2.a; it matches
 * DefaultIntSupplier except that no cast is applied.
 */
package app.wallet.inject;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

public final class DefaultListSupplier implements O_2 {

    public static final int DEFAULT_VALUE = 0;

    public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();

    @Override
    public Object zza() {
        // Reading the field makes sure H1_2 is initialized first.
        List defaults = H1_2.a;
        return zzags.zzo();
    }
}
