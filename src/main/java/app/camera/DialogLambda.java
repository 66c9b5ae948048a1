/*
 * Calls ReportComposablesKt.renderImagePicker again with the stored onClick, style, enabled,
 * content and onDismiss on the composer it is given, then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    public final Function1 onClick;
    public final v0.l_2 style;
    public final boolean enabled;
    public final Function2 content;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * Each argument is kept as given; content is itself a Function2 and is passed on to
     * renderImagePicker without being invoked here.
     */
    public DialogLambda(Function1 onClick, v0.l_2 style, boolean enabled, Function2 content, Function0 onDismiss, int flags) {
        this.onClick = onClick;
        this.style = style;
        this.enabled = enabled;
        this.content = content;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Sets bit 0 of the stored flags before passing them to l1_2.a, so for example flags 0
        // become 1. The incoming changed value is read and dropped.
        int updatedFlags = l1_2.a(this.flags | 1);
        ReportComposablesKt.renderImagePicker(this.onClick, this.style, this.enabled, this.content, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
