/*
 * Captures three strings, a callback and a modifier. On each invoke it calls
 * ClickableTextKt.ClickableText with l1_2.a(7), the composer and those values.
 */
package ui.clickable;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ClickableTextAction implements Function2 {

    public final String text;
    public final String contentDescription;
    public final String tag;
    public final Function0 onAction;
    public final l_2 ownerState;

    /**
     * The first int is not stored. The three strings keep their order as text, contentDescription
     * and tag.
     */
    public ClickableTextAction(int i, String str, String str2, String str3, Function0 function0, l_2 modifier) {
        this.ownerState = modifier;
        this.text = str;
        this.contentDescription = str2;
        this.tag = str3;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The argument order differs from the constructor's. The modifier, taken last in the
        // constructor, goes last here too, after the callback.
        ClickableTextKt.ClickableText(l1_2.a(7), composer, this.text, this.contentDescription, this.tag, this.onAction, this.ownerState);
        return Unit.INSTANCE;
    }
}
