/*
 * Computes a dot's size from how far the current position, read from the supplier on every invoke,
 * lies from this dot's index.
 */
package app.compose.animation;

import app.graphic.DotGraphic;

import kotlin.jvm.functions.Function0;

/** Lambda: () -> dot size, enlarged as the current position nears this dot. */
public final class ScaleFractionSupplier implements Function0 {
    public final int pagerState;
    public final Function0 pagerStateInlined;
    public final DotGraphic style;
    public final DotsIndicator dotsIndicator;

    public ScaleFractionSupplier(DotsIndicator dotsIndicator, DotGraphic dotGraphic, int pagerState, Function0 pagerStateInlined) {
        this.dotsIndicator = dotsIndicator;
        this.style = dotGraphic;
        this.pagerState = pagerState;
        this.pagerStateInlined = pagerStateInlined;
    }

    @Override
    public final Object invoke() {
        float position = ((Number) this.pagerStateInlined.invoke()).floatValue();
        int index = this.pagerState;
        float clampedDistance = 1.0f;
        float distance = Math.abs(index - position);
        // Distances over 1 clamp to 1, so dots a full step or more away keep the base size.
        if (distance <= 1.0f) {
            clampedDistance = distance;
        }
        float closeness = 1.0f - clampedDistance;
        float extraScale = this.dotsIndicator.dotSpacing - 1.0f;
        // A dotSpacing below 1 gives no enlargement rather than shrinking the dot.
        if (extraScale < 0.0f) {
            extraScale = 0.0f;
        }
        DotGraphic dotGraphic = this.style;
        // Example: size 8, dotSpacing 1.5, index 2 and position 2.25 give distance 0.25, closeness
        // 0.75 and extra 0.5, so 0.5*8*0.75+8 = 11.
        return new u1.g_2((extraScale * dotGraphic.size * closeness) + dotGraphic.size);
    }
}
