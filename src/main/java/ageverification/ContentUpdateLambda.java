/*
 * Function2 that calls DialogComponentsKt.ConfirmationDialog again with its seven stored arguments
 * and the composer it is given, then returns Unit.
 */
package ageverification;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentUpdateLambda implements Function2 {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String hint;
    public final boolean enabled;

    /**
     * The trailing int argument is accepted but never stored, so it has no effect on later calls.
     */
    public ContentUpdateLambda(Function0 onClick, Function0 onLongClick, String title, String subtitle, String label, String hint, boolean enabled, int changed) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // The incoming changed value is read and then dropped; the constant 1 is always passed to
        // l1_2.a, so the flags sent on are the same for every call.
        int updatedFlags = l1_2.a(1);
        DialogComponentsKt.ConfirmationDialog(this.onClick, this.onLongClick, this.title, this.subtitle, this.label, this.hint, this.enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
