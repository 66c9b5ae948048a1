/*
 * Repeats a call to AccountInfoSection with a ContactDetailsState and a selection callback
 * captured at construction, so the section can be drawn again later with a fresh q_2.
 */
package app.accountdetails;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsScreenKt;

public final class ClickHandlerLambda implements Function2 {

    public final ContactDetailsState handler;

    public final Function1 onSelect;

    public final int flags;

    public ClickHandlerLambda(ContactDetailsState handler, Function1 onSelect, int flags) {
        this.handler = handler;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // OR-ing 1 into the stored flags sets bit 0 before l1_2.a: flags 4 becomes 5, and flags 5
        // stays 5.
        final int flagsValue = l1_2.a(this.flags | 1);
        AccountDetailsScreenKt.AccountInfoSection(this.handler, this.onSelect, composer, flagsValue);
        return Unit.INSTANCE;
    }

}
