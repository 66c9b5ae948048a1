/*
 * Calls ButtonRowHelper.render with the stored dismissible, modifier, shape, three colors and
 * elevation, plus the composer. Before they are forwarded, the stored changed flags get their low
 * bit set and pass through updateChangedFlags.
 */
package app.compose.material;

import graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;
import ui2.Modifier;

public final class BorderLambda implements Function2 {
    public final Dismissible dismissible;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final long actionColor;
    public final float elevation;
    public final int changedFlags;

    public BorderLambda(final Dismissible dismissible, final Modifier modifier, final Shape shape, final long containerColor, final long contentColor, final long actionColor, final float elevation, final int changedFlags) {
        this.dismissible = dismissible;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionColor = actionColor;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Setting bit 0 turns stored flags of 4 into 5 before updateChangedFlags. The composer's
        // boxed int argument is only cast to Number and does not affect the flags.
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changedFlags | 0x1);
        ButtonRowHelper.render(this.dismissible, this.modifier, this.shape, this.containerColor, this.contentColor, this.actionColor, this.elevation, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
