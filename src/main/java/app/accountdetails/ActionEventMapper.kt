package app.accountdetails

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent

/**
 * Creates a lambda that maps action button clicks to [AccountDetailsEvent] instances
 * and passes them to [onEvent].
 */
fun actionEventMapper(onEvent: (AccountDetailsEvent) -> Unit): (action: ButtonClickEvent) -> Unit = {
    when (it) {
        is ButtonClickEvent.PrimaryButtonClick -> onEvent(AccountDetailsEvent.DeletePreferencesDismiss)
        is ButtonClickEvent.SecondaryButtonClick -> onEvent(AccountDetailsEvent.DeletePreferencesConfirm)
    }
}
