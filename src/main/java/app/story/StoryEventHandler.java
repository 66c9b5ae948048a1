/*
 * Gesture callback that ignores the B0.d_2 it receives and always sends
 * StoryEvent.PlaybackPaused(true) to the captured event handler.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryEventHandler implements Function1<B0.d_2, Unit> {
  public final Function1 onEvent;

  public StoryEventHandler(Function1 onEvent) {
    super();
    this.onEvent = onEvent;
  }

  @Override
  public Unit invoke(B0.d_2 offset) {
    this.onEvent.invoke(new StoryEvent.PlaybackPaused(true));
    return Unit.INSTANCE;
  }
}
