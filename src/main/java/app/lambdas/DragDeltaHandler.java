/*
 * Turns a drag event into a single scroll delta. The packed offset is negated when the layout is
 * reversed, then the component on the layout's orientation axis is passed to scrollState.onDelta.
 */
package app.lambdas;

import app.lambdas.DragInput.DragEvent;

import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragDeltaHandler implements Function1 {
    public final AddressSearchState scrollState;
    public final LayoutState layoutState;

    public DragDeltaHandler(AddressSearchState scrollState, LayoutState layoutState) {
        this.scrollState = scrollState;
        this.layoutState = layoutState;
    }

    @Override
    public Object invoke(Object obj) {
        long dragPos = ((DragEvent) obj).position;

        // Reversal negates both components. For example, a drag of 5 along the axis is sent on as
        // -5.
        float factor = layoutState.reverseLayout ? -1.0f : 1.0f;
        long scaled = Offset.times(factor, dragPos);

        Orientation orientation = layoutState.orientation;
        // Vertical reads the float stored in the low 32 bits of the packed offset, and any other
        // orientation reads the float in the high 32 bits.
        float delta = orientation == Orientation.Vertical
                ? Float.intBitsToFloat((int) (scaled & 0xFFFFFFFFL))
                : Float.intBitsToFloat((int) (scaled >> 32));

        scrollState.onDelta(delta);
        return Unit.INSTANCE;
    }
}
