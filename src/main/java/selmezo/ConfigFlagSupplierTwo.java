/*
 * Singleton O_2 whose zza reports zzahq.zza() as a newly allocated Boolean on every call.
 */
package selmezo;

import com.google.android.gms.internal.measurement.zzahq;

import np.O_2;

public final class ConfigFlagSupplierTwo implements O_2 {

    public static final int FLAG_DEFAULT = 0;
    public static final ConfigFlagSupplierTwo INSTANCE = new ConfigFlagSupplierTwo();

    @Override
    public Object zza() {
        Boolean flag = new Boolean(zzahq.zza());
        return flag;
    }
}
