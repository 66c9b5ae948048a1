/*
 * Each time it runs, sends StoryEvent.Previous, built from the duration given at construction, to
 * the captured callback. Nothing else is read or changed, so repeated calls emit identical events.
 */
package app.story;

import com.melvotec.consumer.feature.story.StoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoryProgressAction implements Function0<Unit> {
  public final Function1 onProgress;
  public final float duration;

  public StoryProgressAction(final Function1 function1, final float duration) {
    super();
    this.onProgress = function1;
    this.duration = duration;
  }
  
  @Override
  public Unit invoke() {
    final Function1 onProgress = this.onProgress;
    final StoryEvent.Previous event = new StoryEvent.Previous(this.duration);
    onProgress.invoke(event);
    return Unit.INSTANCE;
  }
}
