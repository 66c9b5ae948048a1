/*
 * Reports a viewed subscription card by sending OnSubscriptionCardViewed, carrying the card's
 * SubscriptionStatus, to the view model.
 */
package app.account

import account.ui.AccountViewModel
import account.ui.OnSubscriptionCardViewed
import app.account.state.SubscriptionStatus

internal class ItemSelectHandler(val viewModel: AccountViewModel) : (SubscriptionStatus) -> Unit {
    override fun invoke(status: SubscriptionStatus) {
        viewModel.onEvent(OnSubscriptionCardViewed(status))
    }

}
