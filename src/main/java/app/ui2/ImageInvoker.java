/*
 * Composer callback that calls ThumbnailStrip.overflowLabel again with the stored string, modifier
 * and width.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class ImageInvoker implements Function2 {
    public final String url;
    public final int width;
    public final Modifier2 modifier;
    public final int flags;

    /**
     * The constructor takes width and flags first and url and modifier after, which is not the
     * order the call uses.
     */
    public ImageInvoker(int width, int flags, String url, Modifier2 modifier) {
            this.url = url;
            this.width = width;
            this.modifier = modifier;
            this.flags = flags;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // width follows the composer in this call, and flags gets bit 0 set before
        // updateChangedFlags, so 4 becomes 5.
        ThumbnailStrip.overflowLabel(this.url, this.modifier, (Composer) composer, this.width, ChangedFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
