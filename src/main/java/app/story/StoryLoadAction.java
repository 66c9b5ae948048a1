/*
 * Click action whose behaviour is fixed by which constructor overload built it. The overload sets
 * $message and decides what description holds, and invoke casts description back according to
 * $message, so the two always agree. onEvent receives either a wrapped StoryEvent or a raw
 * ButtonSelectionState.
 */
package app.story;

import java.util.Iterator;

import com.melvotec.consumer.feature.story.StoryEvent;
import kk.SubscriptionCancelReasonsViewState;
import ui.button.ButtonSelectionState;
import ui.button.DeeplinkButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
* Kind 0 sends the footer button's deeplink, kind 1 passes on the first selected reason.
*/
public final class StoryLoadAction implements Function0<Unit> {
  
  /**
   * Set to 1 by the reasons constructor and 0 by the deeplink one, and invoke treats any value
   * other than 1 as the deeplink case.
   */
  public final int $message;
  public final Object description;
  public final Function1 onEvent;

  public StoryLoadAction(final SubscriptionCancelReasonsViewState description, final Function1 onEvent) {
    super();
    this.$message = 1;
    this.description = description;
    this.onEvent = onEvent;
  }

  public StoryLoadAction(final Function1 onEvent, final DeeplinkButtonState description) {
    super();
    this.$message = 0;
    this.onEvent = onEvent;
    this.description = description;
  }

  @Override
  public Unit invoke() {
    switch (this.$message) {

      case 1:
        // The linear search stops at the first selected reason, so for [unselected, A selected, B
        // selected] only A is sent, and an empty list or one with nothing selected sends nothing.
        final Iterator iterator = ((SubscriptionCancelReasonsViewState) this.description).reasons.iterator();
        Object next;
        while (true) {
          if (!iterator.hasNext()) {
            next = null;
            break;
          }
          next = iterator.next();
          if (((ButtonSelectionState) next).selected) {
            break;
          }
        }
        final ButtonSelectionState buttonSelectionState = (ButtonSelectionState) next;
        if (buttonSelectionState != null) {
          this.onEvent.invoke(buttonSelectionState);
        }
        return Unit.INSTANCE;
        default:
        // The deeplink is wrapped in a StoryEvent, unlike the reasons branch, which passes the raw
        // ButtonSelectionState.
        this.onEvent.invoke(new StoryEvent.OnFooterButtonClicked(((DeeplinkButtonState)this.description).deeplink));
        return Unit.INSTANCE;
    }
  }
}
