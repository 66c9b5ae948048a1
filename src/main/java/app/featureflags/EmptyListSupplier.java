/*
 * Shared O_2 instance with the same shape as DefaultListSupplier, except that zza returns
 * zzags.zzai().
 */
package app.featureflags;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

public final class EmptyListSupplier implements O_2 {
  public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();
  public static final int TAG = 0;

  @Override
  public Object zza() {
    final List list = H1_2.a;
    return zzags.zzai();
  }
}
