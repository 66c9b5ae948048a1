/*
 * Composer callback that calls TextButton again with the stored label, click callback, modifier
 * and enabled flag.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class ModifierInvoker implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final int flags;

    public ModifierInvoker(int flags, String label, Function0 onClick, Modifier2 modifier, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // TextButton takes the mask and composer first, then label, callback, modifier and
        // enabled. flags gets bit 0 set before updateChangedFlags, so 0 becomes 1.
        TextButtonKt.TextButton(ChangedFlags.updateChangedFlags(this.flags | 1), (Composer) composer, this.label, this.onClick, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
