/*
 * Inner content function that FlagsContentLambda wraps for the same FlagsActivity. It applies the
 * same inner.q test to the code bits, then calls FeatureFlagsContent with the
 * FeatureFlagsViewModel from the activity's viewModel holder, or calls inner.F() instead.
 */
package app.featureflags;

import com.melvotec.consumer.debug.flags.FlagsActivity;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsViewLambda implements Function2 {
  public final FlagsActivity activity;

  public FlagsViewLambda(final FlagsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object param1, final Object param2) {
    final q_2 inner = (q_2) param1;
    final int code = (Integer) param2;
    final FlagsActivity a = this.activity;
    if (inner.q((code & 1), (code & 3) != 2)) {
      FeatureFlagScreensKt.FeatureFlagsContent((FeatureFlagsViewModel) a.viewModel.getValue(), inner, 0);
    } else {
      inner.F();
    }
    return Unit.INSTANCE;
  }
}
