/*
 * Drains an owner's pending queue from the back, one entry at a time. An entry's continuation is
 * resumed when its bounds provider returns null or bounds that tryConsume accepts. The first
 * rejected entry stops the loop, so it and everything queued before it stay pending. Next,
 * pendingFling is cleared under the same acceptance test. Last, the value from computeDelta for
 * the stored velocity is written into the shared SizeKt result.
 */
package app.lambdas;

import app.lambdas.IsCurrentHubContinuation.Entry;

import collection.MutableVector;

import geometry.Rect2;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationRunner implements Function0 {
    public final IsCurrentHubContinuation owner;
    public final SizeKt result;
    public final CartEntry velocity;

    public AnimationRunner(IsCurrentHubContinuation owner, SizeKt result, CartEntry velocity) {
        this.owner = owner;
        this.result = result;
        this.velocity = velocity;
    }

    @Override
    public Object invoke() {
        IsCurrentHubContinuation owner = this.owner;

        // Stage 1: resume queued entries from the end while their bounds are null or accepted by tryConsume
        CheckQuantitiesContinuation pending = owner.pending;
        while (true) {
            MutableVector items = pending.items;
            int size = items.size;
            if (size == 0) {
                break;
            }
            if (size == 0) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            size--;
            // Peeks at the last entry without removing it. Removal happens only after the bounds
            // check passes, so a rejected entry stays queued for a later pass.
            Rect2 source = (Rect2) ((Entry) items.content[size]).block.invoke();
            // A null bounds value skips the tryConsume check and counts as accepted, so that entry
            // is resumed.
            if (source == null ? false : !IsCurrentHubContinuation.tryConsume(owner, source, 0L, 0L, 3)) {
                break;
            }
            // The entry is taken off the vector before it is resumed, so this loop resumes each
            // continuation at most once.
            MutableVector queue = pending.items;
            ((Entry) queue.removeAt(queue.size - 1))
                    .continuation.resumeWith(Unit.INSTANCE);
        }

        // Stage 2: clear the pending flag once its bounds are accepted
        if (owner.pendingFling) {
            Rect2 source = (Rect2) owner.pendingProvider.invoke();
            // Unlike the queue loop, a null bounds value here leaves pendingFling set.
            boolean consumed = source != null &&
                    IsCurrentHubContinuation.tryConsume(owner, source, 0L, 0L, 3);
            if (consumed) {
                owner.pendingFling = false;
            }
        }

        // Stage 3: compute the delta and store it in the result
        float delta = IsCurrentHubContinuation.computeDelta(owner, velocity, 0L);
        // Replaces the result's currentValue rather than adding to it.
        result.currentValue = delta;

        return Unit.INSTANCE;
    }
}
