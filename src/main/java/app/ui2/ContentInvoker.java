/*
 * Composer callback that calls BannerMessage.banner again with the captured image state, modifier,
 * Dp value and click callback, plus two stored mask values.
 */
package app.ui2;

import C0.Dp;
import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class ContentInvoker implements Function2 {
    public final ImageState state;
    public final Modifier2 modifier;
    public final Dp style;
    public final Function0 onClick;
    public final int flags;
    public final int changedFlags;

    public ContentInvoker(ImageState state, Modifier2 modifier, Dp style, Function0 onClick, int flags, int changedFlags) {
            this.state = state;
            this.modifier = modifier;
            this.style = style;
            this.onClick = onClick;
            this.flags = flags;
            this.changedFlags = changedFlags;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // flags is ORed with 1 before updateChangedFlags, so bit 0 is always set: 6 becomes 7.
        // changedFlags is forwarded unchanged as the last argument, and the incoming changed value
        // is not used.
        BannerMessage.banner(this.state, this.modifier, this.style, this.onClick, (Composer) composer, ChangedFlags.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
