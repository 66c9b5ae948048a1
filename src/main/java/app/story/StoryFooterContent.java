/*
 * Holds a retry callback and modifier so that RetryButton can be called again.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryPlayerKt;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
* Recomposition callback for RetryButton.
*/
public final class StoryFooterContent implements Function2<h0.q_2, Integer, Unit>
{
  public final v0.l_2 modifier;
  public final Function0 onRetry;

  /**
   * The leading int is not kept, and RetryButton always receives l1_2.a(1) first, then the
   * composer, the callback and the modifier, in that order.
   */
  public StoryFooterContent(int n, Function0 function0, v0.l_2 modifier2) {
    super();
    this.modifier = modifier2;
    this.onRetry = function0;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer n) {
    n.intValue();
    StoryPlayerKt.RetryButton(l1_2.a(1), composer, this.onRetry, this.modifier);
    return Unit.INSTANCE;
  }

}
