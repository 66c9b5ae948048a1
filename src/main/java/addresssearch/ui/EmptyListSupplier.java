/*
 * Stateless O_2 implementation, also shared as INSTANCE, whose zza returns zzags.zzA() on each
 * call, the only difference from DefaultListSupplier.
 */
package addresssearch.ui;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

public final class EmptyListSupplier
    implements O_2
{

    public static final int STABILITY = 0;
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    public EmptyListSupplier()
    {
    }

    @Override
    public Object zza()
    {
        List list = H1_2.a;
        return zzags.zzA();
    }

}
