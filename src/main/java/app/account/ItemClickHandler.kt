/*
 * Forwards a subscriptions call-to-action click, with its SubscriptionStatus, to the view model as
 * an OnSubscriptionsCtaClick event.
 */
package app.account

import account.ui.AccountViewModel
import account.ui.OnSubscriptionsCtaClick
import app.account.state.SubscriptionStatus

internal class ItemClickHandler(val viewModel: AccountViewModel) : (SubscriptionStatus) -> Unit {
    override fun invoke(status: SubscriptionStatus) {
        viewModel.onEvent(OnSubscriptionsCtaClick(status))
    }

}
