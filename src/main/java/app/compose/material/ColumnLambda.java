/*
 * Lays out a product panel. It optionally attaches a scroll connection tied to the panel's drag
 * state, makes the modifier fill the width and bounds its size with the peek height. It then hands
 * everything to ProductEventWrapper.showProducts. The connection is remembered across calls and
 * rebuilt only when the drag state changes.
 */
package app.compose.material;

import app.lambdas.Orientation;

import composable.ComposableLambda;

import graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.SizeModifiers;
import runtime.Composer;
import scroll.ScrollConnection;
import scroll.ScrollModifiers;
import ui2.Modifier;

public final class ColumnLambda implements Function2 {
    public final boolean scrollEnabled;
    public final OrderTrackingState trackingState;
    public final float peekHeight;
    public final Shape shape;
    public final float elevation;
    public final long containerColor;
    public final long contentColor;
    public final ComposableLambda sheetContent;

    public ColumnLambda(final boolean scrollEnabled, final OrderTrackingState trackingState, final float peekHeight, final Shape shape, final float elevation, final long containerColor, final long contentColor, final ComposableLambda sheetContent) {
        this.scrollEnabled = scrollEnabled;
        this.trackingState = trackingState;
        this.peekHeight = peekHeight;
        this.shape = shape;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.sheetContent = sheetContent;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        if (composer.shouldExecute(((Number) o2).intValue() & 0x1, (((Number) o2).intValue() & 0x3) != 0x2)) {
            Modifier modifier = Modifier.ModifierCompanion.instance;
            final boolean enabled = this.scrollEnabled;
            final OrderTrackingState state = this.trackingState;
            // Both branches open a group with their own key, the empty branch included, so each
            // branch has its own balanced group.
            if (enabled) {
                composer.startReplaceableGroup(-401495582);
                final boolean changed = composer.changed(state.panelState.dragState);
                Object rememberedValue = composer.rememberedValue();
                // A new SearchContent is built when the drag state changed or nothing has been
                // remembered yet. Otherwise the remembered connection is reused instead of being
                // created again on every call.
                if (changed || rememberedValue == Composer.ComposerCompanion.empty) {
                    final DragState<PanelValue> dragState = state.panelState.dragState;
                    final SearchContent connection = new SearchContent(dragState, Orientation.Vertical);
                    composer.updateRememberedValue(connection);
                    rememberedValue = connection;
                }
                // The remembered value is cast to ScrollConnection, so SearchContent must
                // implement it or this cast fails.
                modifier = ScrollModifiers.scroll(modifier, (ScrollConnection) rememberedValue, null);
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(-1675503260);
                composer.endReplaceableGroup();
            }
            final PanelState panelState = state.panelState;
            // The modifier chain is built in order: the scroll modifier when enabled, then full
            // width, then the size bound using peekHeight. peekHeight is also passed separately to
            // showProducts.
            final Modifier filled = SizeModifiers.fillWidth(modifier, 1.0f);
            final float height = this.peekHeight;
            final Modifier sized = SizeModifiers.sizeIn(filled, height, 0.0f, 2);
            ProductEventWrapper.showProducts(panelState, enabled, this.shape, this.elevation, this.containerColor, this.contentColor, height, sized, this.sheetContent, composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
