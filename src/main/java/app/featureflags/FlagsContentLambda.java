/*
 * Outer content function for FlagsActivity. It passes inner.q the low bit of code and whether the
 * low two bits differ from 2; code 2 gives false and code 3 gives true. On a true result it calls
 * L1_2.a with a FlagsViewLambda for the same activity, wrapped by p0.j_2.c; otherwise it calls
 * inner.F().
 */
package app.featureflags;

import app.compose.material.L1_2;

import com.melvotec.consumer.debug.flags.FlagsActivity;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsContentLambda implements Function2 {
  public final FlagsActivity activity;

  public FlagsContentLambda(final FlagsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object param1, final Object param2) {
    final q_2 inner = (q_2) param1;
    final int code = (Integer) param2;
    final FlagsActivity owner = this.activity;
    if (inner.q((code & 1), (code & 3) != 2)) {
      L1_2.a(null, null, null, p0.j_2.c(365326077, inner, new FlagsViewLambda(owner)), inner, 3072, 7);
    } else {
      inner.F();
    }
    return Unit.INSTANCE;
  }
}
