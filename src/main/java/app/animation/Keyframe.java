/*
 * Describes one animation segment from startValue to endValue, between startFrame and endFrame. It
 * uses one interpolator, separate x and y interpolators, or none, which makes it a hold. Start and
 * end progress turn frames into fractions of the span from composition.l to composition.m and are
 * cached on first use. Keyframes without a composition always cover 0 to 1.
 */
package app.animation;

import Ya.i_2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    public final i_2 composition;
    public final T startValue;
    /**
     * Not final, unlike startValue, so it can be replaced after construction; the same holds for
     * endFrame.
     */
    public T endValue;
    public final float startFrame;
    public Float endFrame;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;
    public int cachedStartFrameInt = 784923401;
    public int cachedEndFrameInt = 784923401;
    public float cachedStartFrame = -3987645.8f;
    public float cachedEndFrame = -3987645.8f;

    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public Keyframe(
            i_2 composition,
            T startValue,
            T endValue,
            Interpolator interpolator,
            float startFrame,
            Float endFrame
    ) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(
            i_2 composition,
            Object startValue,
            Object endValue,
            Interpolator xInterpolator,
            Interpolator yInterpolator,
            float startFrame
    ) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        // No end frame is given, so getEndProgress gives this keyframe an end of 1.
        this.endFrame = null;
    }

    public Keyframe(
            i_2 composition,
            T startValue,
            T endValue,
            Interpolator interpolator,
            Interpolator xInterpolator,
            Interpolator yInterpolator,
            float startFrame,
            Float endFrame
    ) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static value with no composition, so the progress getters return 0 and 1 directly. It has no
     * interpolator, so isHold is true.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Same static range as the single-value constructor, but with separate start and end values of
     * type hb.d_2 cast to T.
     */
    public Keyframe(hb.d_2 startValue, hb.d_2 endValue) {
        composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        // Without a composition the end is fixed at 1 and nothing is cached.
        if (composition == null) {
            return 1f;
        } else if (cachedEndProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                // The segment's length in frames, over the span, is added to the start progress.
                // With composition.l 0, composition.m 100, startFrame 25 and endFrame 50, this
                // gives 0.25 + 25 / 100 = 0.5.
                cachedEndProgress = (float) (getStartProgress() +
                        (double) (endFrame - startFrame) / (composition.m - composition.l));
            }
        }

        return cachedEndProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (cachedStartProgress == Float.MIN_VALUE) {
            // The offset from composition.l is divided by the span. With composition.l 0,
            // composition.m 100 and startFrame 25, this gives 0.25.
            cachedStartProgress = (startFrame - composition.l) /
                    (composition.m - composition.l);
        }

        return cachedStartProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    /**
     * True only when all three interpolators are null, as the two static-range constructors leave
     * them.
     */
    public final boolean isHold() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }
}
