/*
 * Captures the header's state, current item index, progress, back callback, modifier and $changed
 * so that StoryHeader can be invoked again with the same values.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryComposablesKt;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
* Recomposition callback for StoryHeader.
*/
public final class StoryHeaderContent
    implements Function2<h0.q_2, Integer, Unit> {

  public final StoryState state;
  public final int currentItemIndex;
  public final float progress;
  public final Function0<Unit> onNavigateBack;
  public final v0.l_2 modifier;
  public final int $changed;

  public StoryHeaderContent(StoryState storyState2, int n, float f, Function0<Unit> function02, v0.l_2 modifier2, int n2) {
    super();
    this.state = storyState2;
    this.currentItemIndex = n;
    this.progress = f;
    this.onNavigateBack = function02;
    this.modifier = modifier2;
    this.$changed = n2;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer n) {
    // The composer's Integer is only unboxed, and the flags come solely from the stored $changed.
    n.intValue();
    // $changed | 1 sets the lowest bit, so 0 becomes 1 and 8 becomes 9, while the other bits pass
    // through unchanged.
    int n2 = l1_2.a(this.$changed | 1);
    StoryComposablesKt.StoryHeader(this.state, this.currentItemIndex, this.progress, this.onNavigateBack, this.modifier, composer, n2);
    return Unit.INSTANCE;
  }
}
