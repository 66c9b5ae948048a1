/*
 * Runs the stored three-argument content with the tracking state's host state, the composer and 0
 * as flags. When the composer declines to run it, the group is skipped instead.
 */
package app.compose.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import runtime.Composer;

public final class SlotLambda implements Function2 {
    public final Function3 content;
    public final OrderTrackingState trackingState;

    public SlotLambda(final Function3 content, final OrderTrackingState trackingState) {
        this.content = content;
        this.trackingState = trackingState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        if (composer.shouldExecute(((Number) o2).intValue() & 0x1, (((Number) o2).intValue() & 0x3) != 0x2)) {
            // The host state is read from the tracking state on every run, so the content gets
            // whatever host state the tracking state holds at that time.
            final HostState hostState = this.trackingState.hostState;
            this.content.invoke(hostState, composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
