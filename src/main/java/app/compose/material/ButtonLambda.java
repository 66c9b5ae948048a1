/*
 * Forwards fourteen stored values to ProductEventWrapper.showScaffold along with the composer.
 * These run from the sheet content, modifier and tracking state through the sheet mode, swipe
 * flag, shape, elevation and colors, to the peek height and host content. The flags forwarded come
 * from the constant 7 passed through updateChangedFlags, not from the constructor's changedFlags
 * argument.
 */
package app.compose.material;

import composable.ComposableLambda;

import graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import runtime.ChangedFlags;
import runtime.Composer;
import ui2.Modifier;

public final class ButtonLambda implements Function2 {
    public final ComposableLambda sheetContent;
    public final Modifier modifier;
    public final OrderTrackingState trackingState;
    public final Function3 content;
    public final int sheetMode;
    public final boolean swipeEnabled;
    public final Shape shape;
    public final float elevation;
    public final long containerColor;
    public final long contentColor;
    public final float peekHeight;
    public final long backgroundColor;
    public final long foregroundColor;
    public final ComposableLambda hostContent;

    public ButtonLambda(final ComposableLambda sheetContent, final Modifier modifier, final OrderTrackingState trackingState, final Function3 content, final int sheetMode, final boolean swipeEnabled, final Shape shape, final float elevation, final long containerColor, final long contentColor, final float peekHeight, final long backgroundColor, final long foregroundColor, final ComposableLambda hostContent, final int changedFlags) {
        this.sheetContent = sheetContent;
        this.modifier = modifier;
        this.trackingState = trackingState;
        this.content = content;
        this.sheetMode = sheetMode;
        this.swipeEnabled = swipeEnabled;
        this.shape = shape;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.peekHeight = peekHeight;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.hostContent = hostContent;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The input to updateChangedFlags here is always 7, so it does not change from call to
        // call whatever the composer's int argument holds.
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(7);
        // The argument order must match showScaffold's parameters exactly. Several neighbours
        // share a type: four long colors, two floats and two ComposableLambdas. A swap between
        // them would still compile and pass the wrong value.
        ProductEventWrapper.showScaffold(this.sheetContent, this.modifier, this.trackingState, this.content, this.sheetMode, this.swipeEnabled, this.shape, this.elevation, this.containerColor, this.contentColor, this.peekHeight, this.backgroundColor, this.foregroundColor, this.hostContent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
