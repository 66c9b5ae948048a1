package app.accountdetails

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class ActionEventMapperTest {

    // The delete-preferences dialog: keep is the primary button, the destructive delete the
    // secondary one; only delete may reach the view model as a confirmation.
    @Test
    fun onlyTheDestructiveButtonConfirmsDeletingPreferences() {
        val events = mutableListOf<AccountDetailsEvent>()
        val onAction = actionEventMapper { events += it }
        onAction(ButtonClickEvent.PrimaryButtonClick(null, null))
        onAction(ButtonClickEvent.SecondaryButtonClick(null, null))
        assertEquals(
            listOf(AccountDetailsEvent.DeletePreferencesDismiss, AccountDetailsEvent.DeletePreferencesConfirm),
            events,
        )
    }
}
