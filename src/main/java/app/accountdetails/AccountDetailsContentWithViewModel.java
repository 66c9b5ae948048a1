/*
 * Draws AccountDetailsScreen with a view model and a modifier captured at construction, so the
 * same pair is reused on every invocation with a new q_2.
 */
package app.accountdetails;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsScreenKt;
import com.melvotec.consumer.feature.accountdetails.AccountDetailsViewModel;

import h0.q_2;

import v0.l_2;

public final class AccountDetailsContentWithViewModel implements Function2 {

    public final AccountDetailsViewModel viewModel;

    public final l_2 modifier;

    public AccountDetailsContentWithViewModel(AccountDetailsViewModel viewModel, l_2 modifier, int flags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // The last argument is l1_2.a(1) on every call, so it is the same value for every
        // invocation of this object.
        final int flagsValue = l1_2.a(1);
        AccountDetailsScreenKt.AccountDetailsScreen(this.viewModel, this.modifier, composer, flagsValue);
        return Unit.INSTANCE;
    }

}
