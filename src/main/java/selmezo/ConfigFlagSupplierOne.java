/*
 * Singleton O_2 whose zza reports zzahh.zzb() as a newly allocated Boolean each time it is called.
 */
package selmezo;

import com.google.android.gms.internal.measurement.zzahh;

import np.O_2;

public final class ConfigFlagSupplierOne implements O_2 {

    public static final int FLAG_DEFAULT = 0;
    public static final ConfigFlagSupplierOne INSTANCE = new ConfigFlagSupplierOne();

    @Override
    public Object zza() {
        Boolean flag = new Boolean(zzahh.zzb());
        return flag;
    }
}
