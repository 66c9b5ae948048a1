/*
 * A zero-argument task whose behaviour depends on kind. Kind 0 reads target as a
 * RecentOrdersHeaderState and passes its trackingType to the Function1 held in state.getValue().
 * Any other kind reads target as a Function1 event sink and state as an A0_2 swipe offset. It may
 * send a close event, then sets the offset to zero and sends PlaybackPaused(false).
 */
package app.highlight;

import h0.A0_2;
import h0.D0_2;

import com.melvotec.consumer.feature.story.StoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwipeDismissTask implements Function0 {
  public final int kind;
  public final Object target;
  public final D0_2 state;
  /**
   * The runtime types of target and state must match kind; a mismatch shows up as a
   * ClassCastException only when invoke runs.
   */
  public SwipeDismissTask(Object target, D0_2 state, int kind) {
    this.kind = kind;
    this.target = target;
    this.state = state;
  }
  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        Object target = this.target;
        // state.getValue() is read on each call, so the Function1 it returns at that moment is the
        // one invoked.
        RecentOrdersHeaderState header = (RecentOrdersHeaderState) target;
        ((Function1) this.state.getValue()).invoke(header.trackingType);
        return Unit.INSTANCE;
      default:
        Object target1 = this.target;
        Function1 onDismiss = (Function1) target1;
        // In this branch state must also be an A0_2, because it is downcast from the declared D0_2
        // type.
        A0_2 swipeOffset = (A0_2) this.state;
        // A swipe beyond 300 closes the story; the offset is reset either way.
        if (Math.abs(swipeOffset.c()) > 300.0f) {
          // For example, an offset of -350 has magnitude 350 > 300 and sends OnCloseClicked, while
          // exactly 300 or -300 does not.
          onDismiss.invoke(StoryEvent.OnCloseClicked.INSTANCE);
        }
        swipeOffset.w(0.0f);
        // The sink gets OnCloseClicked, when it is sent, before PlaybackPaused(false), which is
        // sent on every run of this branch.
        onDismiss.invoke(new StoryEvent.PlaybackPaused(false));
        return Unit.INSTANCE;
    }
  }
}
