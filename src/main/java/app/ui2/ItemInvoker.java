/*
 * Composer callback that holds the nine values AlertDialogKt.AlertDialog takes and calls it again
 * with them, the composer and a mask built from the constant 1.
 */
package app.ui2;

import g1.AnnotatedString;
import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemInvoker implements Function2 {
    public final Object item;
    public final CartApplier.Node header;
    public final String label;
    public final AnnotatedString style;
    public final String subtitle;
    public final String caption;
    public final Integer badge;
    public final Function1 onClick;
    public final Object tag;

    /**
     * The trailing int parameter is not stored, and each of the other nine arguments goes into its
     * own field.
     */
    public ItemInvoker(Object item, CartApplier.Node header, String label, AnnotatedString style, String subtitle, String caption, Integer badge, Function1 onClick, Object tag, int i) {
        this.item = item;
        this.header = header;
        this.label = label;
        this.style = style;
        this.subtitle = subtitle;
        this.caption = caption;
        this.badge = badge;
        this.onClick = onClick;
        this.tag = tag;
    }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // The nine fields must be passed in the same order as AlertDialog's parameters. The
        // incoming changed value is dropped in favour of the constant 1.
        AlertDialogKt.AlertDialog(this.item, this.header, this.label, this.style, this.subtitle, this.caption, this.badge, this.onClick, this.tag, (Composer) composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
