/*
 * Runs on each step of a scroll animation. It turns the step value into a signed scroll delta and
 * passes it through ScrollLogic scaling and the scrollLogic consume call. What comes back is
 * converted to the same sign space. When less was consumed than requested, the job is cancelled so
 * the animation stops.
 */
package app.lambdas;

import coroutines.CancellableJob;
import coroutines.CancellationUtils;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollCancelHandler implements Function1 {
    public final IsCurrentHubContinuation owner;
    public final CancellableJob job;
    public final NavigateToTabEvent scrollLogic;

    public ScrollCancelHandler(IsCurrentHubContinuation owner, SizeKt sizeKt, CancellableJob job, NavigateToTabEvent scrollLogic) {
        this.owner = owner;
        this.job = job;
        this.scrollLogic = scrollLogic;
    }

    @Override
    public Object invoke(Object obj) {
        float value = (Float) obj;
        float dir;
        // The same sign is applied on the way in and on the way back. For example, with value 10
        // and no reversal the request is -10. If -4 comes back, actual is 4, and 4 < 10 cancels
        // the job.
        if (owner.reverseDirection) {
            dir = 1.0f;
        } else {
            dir = -1.0f;
        }
        float scrollDelta = dir * value;
        ScrollLogic logic = owner.logic;
        float consumed = logic.scale(scrollDelta);
        long offset = logic.toOffset(consumed);
        float remaining = scrollLogic.consume(offset);
        long offsetValue = logic.toOffset(remaining);
        float remainingValue = logic.toFloat(offsetValue);
        float actual = dir * remainingValue;
        // Compares magnitudes, so direction does not matter. Full consumption, where the
        // magnitudes are equal, does not cancel.
        if (Math.abs(actual) < Math.abs(value)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Scroll animation cancelled because scroll was not consumed (");
            sb.append(actual);
            sb.append(" < ");
            sb.append(value);
            sb.append(')');
            // The message records both magnitudes, and the exception is created with a null cause.
            CancellationException ce = CancellationUtils.create(sb.toString(), null);
            job.cancel(ce);
        }
        return Unit.INSTANCE;
    }
}
