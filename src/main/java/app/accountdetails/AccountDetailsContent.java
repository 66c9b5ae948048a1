/*
 * Renders the account details screen for an activity as a two-argument callback that receives a
 * q_2 and an Integer. Each call either passes the activity's view model and a modifier to
 * AccountDetailsScreen, or calls F on the q_2 instead.
 */
package app.accountdetails;

import E.Z1_2;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity;
import com.melvotec.consumer.feature.accountdetails.AccountDetailsScreenKt;
import com.melvotec.consumer.feature.accountdetails.AccountDetailsViewModel;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class AccountDetailsContent implements Function2 {

    public final AccountDetailsActivity activity;

    public AccountDetailsContent(AccountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        final int activityHash = AccountDetailsActivity.ZERO;
        // Only the low two bits decide the branch: changed 3 gives condition 3 and passes (1,
        // true) to q, while changed 2 gives condition 2 and passes (0, false).
        final int condition = changed & 3;
        if (composer.q(changed & 1, condition != 2)) {
            // The view model is read from the activity each time this branch runs, not captured
            // once.
            final AccountDetailsViewModel viewModel = this.activity.getViewModel();
            final l_2 modifier = Z1_2.e(l_2.a_2.a);
            AccountDetailsScreenKt.AccountDetailsScreen(viewModel, modifier, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }

}
