/*
 * Stateless O_2 implementation, also available as the shared INSTANCE, whose zza returns whatever
 * zzags.zzX() produces on each call; it has no fields that could vary between calls.
 */
package addresssearch.ui;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

public final class DefaultListSupplier
    implements O_2
{

    public static final int STABILITY = 0;
    public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();

    public DefaultListSupplier()
    {
    }

    @Override
    public Object zza()
    {
        List list = H1_2.a;
        return zzags.zzX();
    }

}
