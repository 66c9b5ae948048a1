/*
 * Shared O_2 instance whose zza reads H1_2.a and then returns the result of zzags.zzh().
 */
package app.featureflags;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

public final class DefaultListSupplier implements O_2 {
  public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();
  public static final int TAG = 0;

  @Override
  public Object zza() {
    final List list = H1_2.a;
    return zzags.zzh();
  }
}
