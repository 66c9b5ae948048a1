/*
 * Composer callback that calls ThumbnailStrip.thumbnailItem again with the stored text and
 * modifier and a mask built from the constant 1.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class LinkInvoker implements Function2 {
    public final String text;
    public final Modifier2 modifier;

    /**
     * width is not stored, so it has no effect on the call made in invoke.
     */
    public LinkInvoker(String text, Modifier2 modifier, int width) {
            this.text = text;
            this.modifier = modifier;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        ThumbnailStrip.thumbnailItem(this.text, this.modifier, (Composer) composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
