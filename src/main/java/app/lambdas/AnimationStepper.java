/*
 * Advances an animation of a single float toward the zero vector by one frame. It takes a frame
 * time as a Long and sets the start time on the first call. It then picks a play time and asks the
 * spec for the value and velocity at that time. Both are stored, startTime moves to this frame,
 * and the drop in value is passed to onValue. Each call starts from the latest value and velocity,
 * so every frame is a fresh segment.
 */
package app.lambdas;

import animation.AnimationVector;
import animation.VectorizedAnimationSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import math.MathUtils;

public final class AnimationStepper implements Function1 {
    public final SizeKt state;
    public final float durationOffset;
    public final Function1 onValue;

    public AnimationStepper(SizeKt state, float durationOffset, Function1 onValue) {
        this.state = state;
        this.durationOffset = durationOffset;
        this.onValue = onValue;
    }

    @Override
    public Object invoke(Object obj) {
        long frameTime = (Long) obj;
        SizeKt state = this.state;
        // Long.MIN_VALUE marks a state that has not started, so on the first frame the elapsed
        // time is 0.
        if (state.startTime == Long.MIN_VALUE) {
            state.startTime = frameTime;
        }
        AnimationVector currentVec = new AnimationVector(state.currentValue);
        float timeScale = durationOffset;
        long playTime;
        // A zero durationOffset avoids the division. Instead the play time is the spec's full
        // duration for the current value, the zero target and the current velocity.
        if (timeScale == 0.0f) {
            AnimationVector currentVec2 = new AnimationVector(state.currentValue);
            AnimationVector zero = SizeKt.zeroVector;
            VectorizedAnimationSpec<AnimationVector> spec = state.spec;
            playTime = spec.getDurationNanos(currentVec2, zero, state.velocity);
        } else {
            long elapsed = frameTime - state.startTime;
            // For example, 16000000 elapsed with a durationOffset of 2 gives 8000000.0, which is
            // passed to MathUtils.toNanos.
            playTime = MathUtils.toNanos((float) elapsed / timeScale);
        }
        VectorizedAnimationSpec<AnimationVector> spec = state.spec;
        AnimationVector zero = SizeKt.zeroVector;
        AnimationVector animValue = spec.getValue(playTime, currentVec, zero, state.velocity);
        float newValue = animValue.value;

        VectorizedAnimationSpec<AnimationVector> spec2 = state.spec;
        // The velocity at the same play time replaces the stored one and feeds the next frame's
        // duration and value queries.
        state.velocity = spec2.getVelocityFromNanos(playTime, currentVec, zero, state.velocity);

        state.startTime = frameTime;
        // Old value minus new value, so movement toward zero from above is positive. For example,
        // 10 becoming 6 reports 4.
        float delta = state.currentValue - newValue;
        state.currentValue = newValue;
        Float deltaFloat = Float.valueOf(delta);
        onValue.invoke(deltaFloat);
        return Unit.INSTANCE;
    }
}
