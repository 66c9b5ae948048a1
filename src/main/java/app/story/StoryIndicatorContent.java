/*
 * Stores the total item count, current index, progress and modifier, and forwards them unchanged
 * to ProgressSegments each time it is invoked.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryComposablesKt;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
* Recomposition callback for ProgressSegments.
*/
public final class StoryIndicatorContent
    implements Function2<h0.q_2, Integer, Unit> {

  public final int totalItems;
  public final int currentIndex;
  public final float progress;
  public final v0.l_2 modifier;
  public final int $changed;

  public StoryIndicatorContent(int n, int n2, float f, v0.l_2 modifier2, int n3) {
    super();
    this.totalItems = n;
    this.currentIndex = n2;
    this.progress = f;
    this.modifier = modifier2;
    this.$changed = n3;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer n) {
    n.intValue();
    // Only bit 0 is forced on, so $changed 2 gives 3, and every other bit of the caller's flags
    // reaches l1_2.a as it was.
    int n2 = l1_2.a(this.$changed | 1);
    StoryComposablesKt.ProgressSegments(this.totalItems, this.currentIndex, this.progress, this.modifier, composer, n2);
    return Unit.INSTANCE;
  }
}
