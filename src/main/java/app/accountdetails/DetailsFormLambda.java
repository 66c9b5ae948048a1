/*
 * Captures every argument of one AccountDetailsItem call so the call can be repeated later with a
 * new q_2; the thirteen captured values go back out in the order they were stored.
 */
package app.accountdetails;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsScreenKt;

import v0.l_2;

public final class DetailsFormLambda implements Function2 {

    public final String title;

    public final String subtitle;

    public final l_2 modifier;

    public final Integer count;

    public final String hint;

    public final boolean enabled;

    public final boolean visible;

    public final boolean required;

    public final boolean editable;

    public final long timeout;

    public final Function0 onDone;

    public final int flags;

    public final int changed;

    /**
     * Parameter order must match the fields exactly: the four boolean parameters sit side by side
     * and the two int parameters follow each other, so swapping any such pair still compiles but
     * passes the wrong value.
     */
    public DetailsFormLambda(String title, String subtitle, l_2 modifier, Integer count,
                             String hint, boolean enabled, boolean visible, boolean required,
                             boolean editable, long timeout, Function0 onDone, int flags, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.count = count;
        this.hint = hint;
        this.enabled = enabled;
        this.visible = visible;
        this.required = required;
        this.editable = editable;
        this.timeout = timeout;
        this.onDone = onDone;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        final int flagsValue = l1_2.a(this.flags | 1);
        // this.changed is the stored field and goes out as the final argument untouched, while the
        // local of the same name, read from changedObject, is a different value. Only flags passes
        // through l1_2.a, with bit 0 forced on, so flags 2 enters as 3.
        AccountDetailsScreenKt.AccountDetailsItem(
                this.title, this.subtitle, this.modifier, this.count, this.hint, this.enabled,
                this.visible, this.required, this.editable, this.timeout, this.onDone,
                composer, flagsValue, this.changed);
        return Unit.INSTANCE;
    }

}
