/*
 * Adapts the account details view model into a one-argument function, so a plain
 * (AccountDetailsEvent) -> Unit callback can deliver events to its onEvent.
 */
package app.accountdetails

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent
import com.melvotec.consumer.feature.accountdetails.AccountDetailsViewModel

internal class AccountDetailsEventForwarder(private val accountDetails: AccountDetailsViewModel) :
    Function1<AccountDetailsEvent, Unit> {
    override fun invoke(event: AccountDetailsEvent) {
        accountDetails.onEvent(event)
    }
}
