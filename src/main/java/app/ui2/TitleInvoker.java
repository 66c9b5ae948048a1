/*
 * Composer callback that calls LabelTextKt.LabelText again with the stored text, modifier, two
 * long values and float letter spacing, plus two stored mask values.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class TitleInvoker implements Function2 {
    public final String text;
    public final Modifier2 modifier;
    public final long fontSize;
    public final long lineHeight;
    public final float letterSpacing;
    public final int flags;
    public final int changedFlags;

    public TitleInvoker(String text, Modifier2 modifier, long fontSize, long lineHeight, float letterSpacing, int flags, int changedFlags) {
            this.text = text;
            this.modifier = modifier;
            this.fontSize = fontSize;
            this.lineHeight = lineHeight;
            this.letterSpacing = letterSpacing;
            this.flags = flags;
            this.changedFlags = changedFlags;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // flags is ORed with 1 before updateChangedFlags, so 0 becomes 1 and 2 becomes 3.
        // changedFlags follows it unchanged, and the changed value the composer supplies is not
        // used.
        LabelTextKt.LabelText(this.text, this.modifier, this.fontSize, this.lineHeight, this.letterSpacing, (Composer) composer, ChangedFlags.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
