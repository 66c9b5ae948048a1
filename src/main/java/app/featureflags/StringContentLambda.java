/*
 * Content function that calls FlagLabelRow with the stored tag and l1_2.a(1). The int constructor
 * argument is not kept, and param2 is only unboxed, so a null value throws.
 */
package app.featureflags;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
  public final String tag;

  public StringContentLambda(final String tag, final int __marker) {
    this.tag = tag;
  }

  @Override
  public final Object invoke(final Object param1, final Object param2) {
    final q_2 inner = (q_2) param1;
    ((Integer) param2).getClass();
    FeatureFlagScreensKt.FlagLabelRow(this.tag, inner, l1_2.a(1));
    return Unit.INSTANCE;
  }
}
