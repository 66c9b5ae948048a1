/*
 * No-argument action that wraps the stored duration in StoryEvent.Next and hands it to the
 * captured callback. Because duration is fixed at construction, every call sends the same value.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoryPauseAction implements Function0<Unit> {
  public final Function1 onPause;
  public final float duration;

  public StoryPauseAction(final Function1 function1, final float duration) {
    super();
    this.onPause = function1;
    this.duration = duration;
  }

  @Override
  public Unit invoke() {
    final Function1 onPause = this.onPause;
    final StoryEvent.Next event = new StoryEvent.Next(this.duration);
    onPause.invoke(event);
    return Unit.INSTANCE;
  }
}
