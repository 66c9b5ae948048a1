/*
 * Singleton supplier whose zza() returns the result of zzags.zzN(); callers share INSTANCE, and
 * KIND is always 0.
 */
package app.feature.referfriend;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

public final class DefaultListSupplier implements O_2 {
    public static final int KIND = 0;
    public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();

    @Override
    public Object zza() {
        List list = H1_2.a;
        return zzags.zzN();
    }
}
