/*
 * Composer callback that calls ThumbnailStrip.thumbnailRow again with the captured immutable list,
 * content description and modifier, then returns Unit.
 */
package app.ui2;

import Pt.ImmutableList2;
import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class IconInvoker implements Function2 {
    public final ImmutableList2 icon;
    public final String contentDescription;
    public final Modifier2 modifier;

    public IconInvoker(ImmutableList2 icon, String contentDescription, Modifier2 modifier, int i) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
    }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // The mask here is the fixed 1, not the incoming changed value, and the constructor's
        // trailing int is not stored.
        ThumbnailStrip.thumbnailRow(this.icon, this.contentDescription, this.modifier, (Composer) composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
