/*
 * Draws LoadingIndicator with a modifier captured at construction, so the same modifier is reused
 * each time this callback runs with a new q_2.
 */
package app.accountdetails;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsScreenKt;

import v0.l_2;

public final class PrimaryActionLambda implements Function2 {

    public final l_2 modifier;

    public PrimaryActionLambda(l_2 modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // The last argument is l1_2.a(1) on every call, independent of any field or the incoming
        // Integer.
        final int flagsValue = l1_2.a(1);
        AccountDetailsScreenKt.LoadingIndicator(this.modifier, composer, flagsValue);
        return Unit.INSTANCE;
    }

}
