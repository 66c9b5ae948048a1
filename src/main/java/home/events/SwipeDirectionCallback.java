/*
 * Reports a swipe on an enhanced swimlane as a SwimlaneSwipeEvent carrying the direction and the
 * section's swimlane name.
 */
package home.events;

import h0.D0_2;
import h0.d2_2;

import com.melvotec.consumer.feature.home.Section;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwipeDirectionCallback implements Function1 {
    public final Section.Swimlane.EnhancedSwimlane section;
    public final D0_2 listenerState;

    public SwipeDirectionCallback(Section.Swimlane.EnhancedSwimlane enhancedSwimlane, D0_2 mutableState) {
        this.section = enhancedSwimlane;
        this.listenerState = mutableState;
    }

    @Override
    public final Object invoke(Object swipedLeftArg) {
        boolean swipedLeft = (Boolean) swipedLeftArg;
        String str = this.section.swimlaneName;
        // The listener is taken from the state at each swipe, not when the callback is built.
        d2_2 listenerState = this.listenerState;
        // true maps to LEFT and false maps to RIGHT; a null swimlane name is sent as an empty
        // string.
        if (swipedLeft) {
            ((Function1) listenerState.getValue()).invoke(new SwimlaneSwipeEvent(ScrollDirection.LEFT, str != null ? str : ""));
        } else {
            ((Function1) listenerState.getValue()).invoke(new SwimlaneSwipeEvent(ScrollDirection.RIGHT, str != null ? str : ""));
        }
        return Unit.INSTANCE;
    }
}
