/*
 * Captures a video item, active and muted flags, event and finished callbacks, a modifier and
 * $changed, and calls StoryPlayer with exactly those values on each invocation.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryItem;
import com.melvotec.consumer.feature.story.StoryPlayerKt;
import h0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
* Recomposition callback for StoryPlayer.
*/
public final class StoryPagerContent implements Function2<h0.q_2, Integer, Unit> {
  public final StoryItem.VideoItem video;
  public final boolean isActive;
  public final boolean isMuted;
  public final Function1 onEvent;
  public final Function1 onFinished;
  public final v0.l_2 modifier;
  public final int $changed;

  /**
   * The flags are stored in order, the first as isActive and the second as isMuted, and the two
   * Function1 values become onEvent and then onFinished.
   */
  public StoryPagerContent(StoryItem.VideoItem videoItem, boolean z, boolean z2, Function1 function1, Function1 function12, v0.l_2 modifier2, int n) {
    super();
    this.video = videoItem;
    this.isActive = z;
    this.isMuted = z2;
    this.onEvent = function1;
    this.onFinished = function12;
    this.modifier = modifier2;
    this.$changed = n;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer n) {
    n.intValue();
    // Bit 0 is forced on, so $changed 4 reaches l1_2.a as 5, while an odd value such as 3 stays 3.
    int n2 = l1_2.a(this.$changed | 1);
    StoryPlayerKt.StoryPlayer(this.video, this.isActive, this.isMuted, this.onEvent, this.onFinished, this.modifier, composer, n2);
    return Unit.INSTANCE;
  }
}
