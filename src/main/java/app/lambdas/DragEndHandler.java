/*
 * Converts a drag event into an offset along one axis and dispatches it to dragState with 1 as the
 * first argument. It negates the position when the event is reversed. Offset.copy zeroes one
 * component, and the ScrollLogic orientation chooses which.
 */
package app.lambdas;

import app.lambdas.DragInput.DragEvent;

import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragEndHandler implements Function1 {
    public final NavigateToTabEvent dragState;
    public final ScrollLogic orientation;

    public DragEndHandler(NavigateToTabEvent dragState, ScrollLogic orientation) {
        this.dragState = dragState;
        this.orientation = orientation;
    }

    @Override
    public Object invoke(Object obj) {
        DragEvent event = (DragEvent) obj;
        // Reversal comes from the event itself here, whereas DragDeltaHandler reads it from layout
        // state.
        float factor = event.reversed ? -1.0f : 1.0f;
        long pos = event.position;
        long scaled = Offset.times(factor, this.orientation.orientation == Orientation.Horizontal
                ? Offset.copy(pos, 0.0f, 1)
                : Offset.copy(pos, 0.0f, 2));
        this.dragState.dispatch(1, scaled);
        return Unit.INSTANCE;
    }
}
