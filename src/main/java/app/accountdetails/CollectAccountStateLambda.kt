/*
 * Keeps the version-mismatch dot in the account details UI state in step with the preferences
 * repository, recomputing it each time the preferences flow emits.
 */
package app.accountdetails

import com.melvotec.consumer.feature.accountdetails.AccountDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.collectAccountState(accountDetails: AccountDetailsViewModel) {
    val flow = accountDetails.preferencesRepository.preferencesFlow
    flow.collectLatest {
        // The emitted value is ignored; the flag is re-queried from the repository instead.
        val showDot = accountDetails.preferencesRepository.shouldDisplayPreferences()
        accountDetails.uiState.update { it.copy(showVersionMismatchDot = showDot) }
    }
}
