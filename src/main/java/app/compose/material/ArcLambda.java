/*
 * Draws a circular indicator in two passes: first a full 0 to 360 degree track in the track color,
 * then an indicator arc in the indicator color. The start and sweep of the indicator come from
 * four animated states. A cycle-based rotation and a fixed -90 are added to every start angle.
 */
package app.compose.material;

import animation.Transition;

import drawing.DrawScope;
import drawing.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.State;

public final class ArcLambda implements Function1 {
    public final long trackColor;
    public final Stroke stroke;
    public final float strokeWidth;
    public final long indicatorColor;
    public final State cycleState;
    public final State endAngleState;
    public final State startAngleState;
    public final State rotationOffsetState;

    public ArcLambda(final long trackColor, final Stroke stroke, final float strokeWidth, final long indicatorColor, final Transition.AnimatedState cycleState, final Transition.AnimatedState endAngleState, final Transition.AnimatedState startAngleState, final Transition.AnimatedState rotationOffsetState) {
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.strokeWidth = strokeWidth;
        this.indicatorColor = indicatorColor;
        this.cycleState = cycleState;
        this.endAngleState = endAngleState;
        this.startAngleState = startAngleState;
        this.rotationOffsetState = rotationOffsetState;
    }

    @Override
    public final Object invoke(Object o) {
        final DrawScope scope = (DrawScope) o;
        final long trackColor = this.trackColor;
        final Stroke stroke = this.stroke;
        ProgressArc.drawArc(scope, 0.0f, 360.0f, trackColor, stroke);
        // Each cycle advances the rotation by 216 degrees modulo 360; for cycle 3 that is 648 %
        // 360 = 288.
        final float rotation = ((Number) this.cycleState.getValue()).intValue() * 216.0f % 360.0f;
        final float endAngle = ((Number) this.endAngleState.getValue()).floatValue();
        final State startAngleState = this.startAngleState;
        // The sweep is the absolute gap between the end and start angles, so it stays non-negative
        // even when the two states cross.
        final float sweep = Math.abs(endAngle - ((Number) startAngleState.getValue()).floatValue());
        final float offset = ((Number) this.rotationOffsetState.getValue()).floatValue() + (rotation + -90.0f);
        final float start = ((Number) startAngleState.getValue()).floatValue() + offset;
        // Shifts the arc start so a non-butt cap does not overlap the track start.
        float capAdjustment;
        if (stroke.cap == 0) {
            capAdjustment = 0.0f;
        }
        else {
            final float radius = ProgressArc.diameter / 2;
            // Half the stroke width divided by the radius, converted to degrees by 57.29578. For
            // strokeWidth 4 and diameter 40 this is 4 / 20 * 57.29578 / 2, about 5.73 degrees.
            capAdjustment = this.strokeWidth / radius * 57.29578f / 2.0f;
        }
        final float startAngle = start + capAdjustment;
        // The sweep is kept at no less than 0.1, so it is never zero when the start and end angles
        // coincide.
        ProgressArc.drawArc(scope, startAngle, Math.max(sweep, 0.1f), this.indicatorColor, stroke);
        return Unit.INSTANCE;
    }
}
