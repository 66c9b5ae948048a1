/*
 * Holds every argument StoryContent needs for one story item: state, item, page index, active and
 * holding flags, the two callbacks and the modifier. It replays that call whenever it is invoked.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryComposablesKt;
import com.melvotec.consumer.feature.story.StoryItem;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
* Recomposition callback for StoryContent.
*/
public final class StoryOverlayContent
    implements Function2<h0.q_2, Integer, Unit> {

  public final StoryState state;
  public final StoryItem item;
  public final int index;
  public final boolean isActive;
  public final boolean isHolding;
  public final Function1 onEvent;
  public final Function1 onFinished;
  public final v0.l_2 modifier;

  /**
   * The changed parameter is not kept, so the flags sent to StoryContent never depend on the
   * caller's value.
   */
  public StoryOverlayContent(StoryState state,
      StoryItem item,
      int index,
      boolean isActive,
      boolean isHolding,
      Function1 onEvent,
      Function1 onFinished,
      v0.l_2 modifier, int changed) {
    super();
    this.state = state;
    this.item = item;
    this.index = index;
    this.isActive = isActive;
    this.isHolding = isHolding;
    this.onEvent = onEvent;
    this.onFinished = onFinished;
    this.modifier = modifier;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer $changed) {
    $changed.intValue();
    // The parameter is overwritten with l1_2.a(1) before use, and its incoming value matters only
    // because unboxing a null throws NullPointerException.
    $changed = l1_2.a(1);
    StoryComposablesKt.StoryContent(this.state, this.item, this.index, this.isActive, this.isHolding, this.onEvent, this.onFinished, this.modifier, composer, $changed);
    return Unit.INSTANCE;
  }
}
