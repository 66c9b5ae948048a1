/*
 * Content function that calls ClickableFlagRow with the stored tag, the Function0 content and
 * l1_2.a(1). The leading int constructor argument is not kept, and a null or non-Integer param2
 * throws.
 */
package app.featureflags;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContentLambda implements Function2 {
  public final String tag;
  public final Function0 content;

  public TitledContentLambda(final int unused, final String tag, final Function0 content) {
    this.tag = tag;
    this.content = content;
  }

  @Override
  public final Object invoke(final Object param1, final Object param2) {
    final q_2 inner = (q_2) param1;
    ((Integer) param2).getClass();
    FeatureFlagScreensKt.ClickableFlagRow(this.tag, this.content, inner, l1_2.a(1));
    return Unit.INSTANCE;
  }
}
