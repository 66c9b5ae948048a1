/*
 * Holds everything the account details screen renders as one immutable snapshot. The view model
 * replaces it wholesale through copy inside its state flow.
 */
package com.melvotec.consumer.feature.accountdetails

import app.accountdetails.ContactDetailsState
import app.compose.content.ConsumableEvent
import preferences.domain.PreferencesTranslations

data class AccountDetailsViewState(
    val contactDetails: ContactDetailsState,
    val preferencesState: PreferencesState,
    val preferencesTranslations: PreferencesTranslations,
    val showDeleteDialog: Boolean,
    val showVersionMismatchDot: Boolean,
    val isLoading: Boolean,
    val isFailure: Boolean,
    val snackBarMessage: ConsumableEvent<String>?,
)
