/*
 * Captures a product item, action callback, modifier and the caller's $changed value, then calls
 * StoryContent with them again each time it is invoked.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryContentKt;
import com.melvotec.consumer.feature.story.StoryItem;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
* Recomposition callback for StoryContent.
*/
public final class StoryContentHandler
    implements Function2<h0.q_2, Integer, Unit> {

  public final StoryItem.ProductItem item;
  public final Function1 onAction;
  public final v0.l_2 modifier;
  public final int $changed;

  public StoryContentHandler(StoryItem.ProductItem productItem, Function1 function1, v0.l_2 modifier2, int n) {
    super();
    this.item = productItem;
    this.onAction = function1;
    this.modifier = modifier2;
    this.$changed = n;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer n) {
    // The composer's own Integer is ignored, and only the stored $changed feeds the flags.
    n.intValue();
    // Setting bit 0 turns $changed 6 into 7 before l1_2.a, while an odd value such as 5 stays 5.
    int n2 = l1_2.a(this.$changed | 1);
    StoryContentKt.StoryContent(this.item, this.onAction, this.modifier, composer, n2);
    return Unit.INSTANCE;
  }
}
