/*
 * Singleton np.O_2 whose zza returns zzags.zzab() unchanged.
 */
package app.deals.ui;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;

public final class ProductFlagProvider implements np.O_2 {
    /**
     * The class holds no state of its own, so this one shared instance can serve every caller.
     */
    public static final ProductFlagProvider instance = new ProductFlagProvider();
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public Object zza() {
        List orders = H1_2.a;
        return zzags.zzab();
    }
}
