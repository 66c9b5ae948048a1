/*
 * Forwards the stored modifier, action, shape, colors, elevation and content to
 * ButtonRowHelper.renderContent, together with the composer and two flag values. The changed flags
 * get bit 0 set and pass through updateChangedFlags. The default flags go through as stored.
 */
package app.compose.material;

import composable.ComposableLambda;

import graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;
import ui2.Modifier;

public final class ContainerLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 action;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final ComposableLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    public ContainerLambda(final Modifier modifier, final Function2 action, final Shape shape, final long containerColor, final long contentColor, final float elevation, final ComposableLambda content, final int changedFlags, final int defaultFlags) {
        this.modifier = modifier;
        this.action = action;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Stored changed flags of 0 become updateChangedFlags(1). Flags that already have bit 0
        // set, such as 3, are unchanged by the OR.
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changedFlags | 0x1);
        // The action is a two-argument function and the content a ComposableLambda. renderContent
        // receives them at different positions, action after the modifier and content after the
        // elevation.
        ButtonRowHelper.renderContent(this.modifier, this.action, this.shape, this.containerColor, this.contentColor, this.elevation, this.content, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
