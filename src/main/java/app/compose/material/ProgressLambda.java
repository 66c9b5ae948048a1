/*
 * Calls ProgressArc.drawProgress with the stored progress, modifier, color, stroke width, track
 * color and stroke cap, plus the composer. The changed flags get bit 0 set and pass through
 * updateChangedFlags first.
 */
package app.compose.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;
import ui2.Modifier;

public final class ProgressLambda implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final int changedFlags;

    public ProgressLambda(final float progress, final Modifier modifier, final long color, final float strokeWidth, final long trackColor, final int strokeCap, final int changedFlags) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changedFlags | 0x1);
        // color and trackColor are both longs and are passed in the same order as in the
        // constructor, color first. Swapping them would still compile.
        ProgressArc.drawProgress(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
