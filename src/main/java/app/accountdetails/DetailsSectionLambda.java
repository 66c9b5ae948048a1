/*
 * Repeats a call to AccountDetailsContent with a view state, modifier and click callback captured
 * at construction, so the same content can be drawn again with a new q_2.
 */
package app.accountdetails;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsScreenKt;
import com.melvotec.consumer.feature.accountdetails.AccountDetailsViewState;

import v0.l_2;

public final class DetailsSectionLambda implements Function2 {

    public final AccountDetailsViewState viewModel;

    public final l_2 modifier;

    public final Function1 onClick;

    public final int flags;

    public DetailsSectionLambda(AccountDetailsViewState viewModel, l_2 modifier,
                                Function1 onClick, int flags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // The stored flags get bit 0 set before l1_2.a, so flags 0 enters as 1 and flags 2 enters
        // as 3; the Integer from changedObject plays no part.
        final int flagsValue = l1_2.a(this.flags | 1);
        AccountDetailsScreenKt.AccountDetailsContent(this.viewModel, this.modifier, this.onClick, composer, flagsValue);
        return Unit.INSTANCE;
    }

}
