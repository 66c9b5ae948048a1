/*
 * Draws an icon by forwarding its painter, label, modifier and color to Icon.draw with the
 * composer and two flag values. The changed flags get bit 0 set and pass through
 * updateChangedFlags. The default flags are passed as stored.
 */
package app.compose.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import painter.Painter;
import runtime.ChangedFlags;
import runtime.Composer;
import ui2.Modifier;

public final class ScrollableContentLambda implements Function2 {
    public final Painter painter;
    public final String label;
    public final Modifier modifier;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public ScrollableContentLambda(Painter painter, String label, Modifier modifier, long color, int changedFlags, int defaultFlags) {
        this.painter = painter;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Setting bit 0 first means stored flags of 6 reach updateChangedFlags as 7.
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changedFlags | 0x1);
        Icon.draw(this.painter, this.label, this.modifier, this.color, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
