/*
 * Keeps the progress, action callback, modifier and $changed so that StoryActions can be called
 * again with the same arguments.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryComposablesKt;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
* Recomposition callback for StoryActions.
*/
public final class StoryProgressContent implements Function2<h0.q_2, Integer, Unit> {
  public final float progress;
  public final Function1 onAction;
  public final v0.l_2 modifier;
  public final int $changed;

  public StoryProgressContent(float progress2, Function1 function12, v0.l_2 modifier2, int n) {
    super();
    this.progress = progress2;
    this.onAction = function12;
    this.modifier = modifier2;
    this.$changed = n;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer n) {
    n.intValue();
    // Bit 0 is forced on, so $changed 0 becomes 1, and the composer's own Integer plays no part.
    int n2 = l1_2.a(this.$changed | 1);
    StoryComposablesKt.StoryActions(this.progress, this.onAction, this.modifier, composer, n2);
    return Unit.INSTANCE;
  }
}
