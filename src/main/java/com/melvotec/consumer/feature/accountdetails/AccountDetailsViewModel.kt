/*
 * Drives the account details screen by turning each UI event into a navigation route, a dialog
 * toggle or a profile reload, all reflected in one state flow. Every event runs in its own
 * viewModelScope coroutine and is tracked before it is handled, so handlers can interleave.
 * uiState.update keeps each change atomic. Reload paths share loadDetails, which builds the
 * contact details and the preferences section from the repositories. Success paths set their
 * snackbar message only after that reload completes.
 */
package com.melvotec.consumer.feature.accountdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountdetails.ContactDetailsState
import app.accountdetails.PreferenceItem
import app.accountdetails.collectAccountState
import app.analytics.Screen
import app.compose.content.ConsumableEvent
import app.format.StringResources
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent.*
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.domain.PreferencesRepository
import preferences.domain.PreferencesTranslationsProvider
import com.melvotec.consumer.repository.userprofile.pub.UserProfile
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

class AccountDetailsViewModel(
    private val userProfileRepository: UserProfileRepository,
    val preferencesRepository: PreferencesRepository,
    private val preferencesTranslationsProvider: PreferencesTranslationsProvider,
    private val eventTracker: AccountDetailsTracker,
    private val resourceProvider: StringResources,
) : ViewModel() {

    /**
     * Starts empty and not loading. Translations are read once here, and no handler in this class
     * replaces them later.
     */
    val uiState = MutableStateFlow(
        AccountDetailsViewState(
            contactDetails = ContactDetailsState(),
            preferencesState = PreferencesState.Hidden,
            preferencesTranslations = preferencesTranslationsProvider.get(),
            showDeleteDialog = false,
            showVersionMismatchDot = false,
            isLoading = false,
            isFailure = false,
            snackBarMessage = null,
        )
    )

    /**
     * A default Channel() is a rendezvous channel, so send suspends the event coroutine until a
     * collector of navigationRoutes takes the route. receiveAsFlow hands each route to only one
     * collector.
     */
    private val routeChannel = Channel<Route>()
    val navigationRoutes = routeChannel.receiveAsFlow()

    init {
        viewModelScope.launch { collectAccountState(this@AccountDetailsViewModel) }
        // Issuing Load from init starts the first fetch, with the spinner, without waiting for any
        // UI event.
        onEvent(AccountDetailsEvent.Load)
    }

    fun onEvent(event: AccountDetailsEvent) {
        viewModelScope.launch {
            // Tracking runs for every event, including those the when below ignores.
            eventTracker.track(event)
            when (event) {
                is Load -> loadDetails(showLoading = true)
                is Back -> routeChannel.send(Route.RouteBack)
                is EditNameClick -> routeChannel.send(Route.RouteActivityTarget(Screen.AccountDetails.instance))
                is EditEmailClick -> routeChannel.send(Route.RouteScreen(Screen.AccountDetails.instance.route, requestCode = 1))
                is EditPhoneClick -> routeChannel.send(Route.RouteFragmentTarget(Screen.AccountDetails.instance))
                is EditNameSuccess -> showUpdateSuccess()
                is EditPhoneSuccess -> showUpdateSuccess()
                is CustomerSupportContactClick ->
                    routeChannel.send(Route.RouteScreen(Screen.AccountDetails.instance.route, requestCode = 1))
                is SetPreferencesClick ->
                    routeChannel.send(Route.RouteDialogTarget(null, Screen.AccountDetails.instance.route, requestCode = 1))
                is EditPreferenceClick ->
                    routeChannel.send(Route.RouteDialogTarget(event.questionSlug, Screen.AccountDetails.instance.route))
                is DeletePreferencesClick -> uiState.update { it.copy(showDeleteDialog = true) }
                is DeletePreferencesDismiss -> uiState.update { it.copy(showDeleteDialog = false) }
                is DeletePreferencesConfirm -> deleteAccount()
                is PreferencesSaveSuccess -> showPreferencesError()
                // Any other event is only tracked.
                else -> Unit
            }
        }
    }

    /**
     * showLoading is true only for the explicit Load event. Refreshes after an edit, a save or a
     * confirm pass false so the current content stays on screen. A failed profile fetch sets
     * isFailure and returns early, leaving the previous contact details in place. A failed
     * email-verification lookup counts as unverified instead of failing the load.
     */
    private suspend fun loadDetails(showLoading: Boolean) {
        uiState.update { it.copy(isLoading = showLoading, isFailure = false) }

        val userProfile = userProfileRepository.getProfile(shouldCache = false).getOrElse {
            uiState.update { s -> s.copy(isLoading = false, isFailure = true) }
            return
        }

        val isEmailVerified = userProfileRepository.getEmailVerification().getOrDefault(false)
        // A null phone number is shown as an empty string.
        val phoneNumber = userProfile.fullPhoneNumber.orEmpty()
        val contactDetails = ContactDetailsState(
            firstName = userProfile.firstName,
            lastName = userProfile.lastName,
            email = userProfile.email,
            emailVerified = isEmailVerified,
            phoneNumber = phoneNumber,
            nameClickable = true,
            phoneNumberClickable = true,
        )

        val preferencesState = buildPreferencesState(userProfile)
        val showVersionMismatchDot = preferencesRepository.shouldDisplayPreferences()

        uiState.update {
            it.copy(
                isLoading = false,
                isFailure = false,
                contactDetails = contactDetails,
                preferencesState = preferencesState,
                showVersionMismatchDot = showVersionMismatchDot,
            )
        }
    }

    private suspend fun buildPreferencesState(userProfile: UserProfile): PreferencesState {
        // A disabled feature hides the section whatever the profile holds. Otherwise each stored
        // preference becomes one item in the same order. An item is marked unanswered when its
        // selected collection is empty, so a preference with no selections shows as unanswered. A
        // profile without preferences yields NoPreferences.
        if (!preferencesRepository.isEnabled()) return PreferencesState.Hidden

        return if (userProfile.hasPreferences()) {
            PreferencesState.HasPreferences(
                items = userProfile.preferences.orEmpty()
                    .map { pref ->
                        PreferenceItem(
                            questionSlug = pref.slug,
                            title = pref.title,
                            subtitle = pref.subTitle,
                            iconUrl = pref.icon,
                            isUnanswered = pref.selected.isEmpty(),
                        )
                    }
                    .toImmutableList()
            )
        } else {
            PreferencesState.NoPreferences
        }
    }

    private suspend fun deleteAccount() {
        // The dialog closes before the repository call, so it disappears even when the call fails.
        // On success the profile cache is cleared before the quiet reload, and the translated
        // snackbar is set after it. On failure only an error snackbar appears and the details are
        // not reloaded.
        uiState.update { it.copy(showDeleteDialog = false) }
        preferencesRepository.fetchPreferencesFromApi().fold(
            onSuccess = {
                eventTracker.track(AccountDetailsEvent.DeletePreferencesSuccess)
                userProfileRepository.clearCache()
                loadDetails(showLoading = false)
                uiState.update {
                    it.copy(
                        snackBarMessage = ConsumableEvent(
                            preferencesTranslationsProvider.get().deletedPreferencesSnackbar
                        )
                    )
                }
            },
            onFailure = {
                uiState.update {
                    it.copy(snackBarMessage = ConsumableEvent(resourceProvider.getText(R.string.delete_preferences_error)))
                }
            },
        )
    }

    /**
     * Shared by the name and phone edit results. It reloads without the spinner and then sets the
     * account-info message.
     */
    private suspend fun showUpdateSuccess() {
        loadDetails(showLoading = false)
        uiState.update {
            it.copy(snackBarMessage = ConsumableEvent(resourceProvider.getText(R.string.text_account_info_response)))
        }
    }

    private suspend fun showOtherError() {
        loadDetails(showLoading = false)
        uiState.update {
            it.copy(snackBarMessage = ConsumableEvent(resourceProvider.getText(R.string.text_error_general)))
        }
    }

    /**
     * Runs for PreferencesSaveSuccess. It reloads quietly and then shows the saved-preferences
     * text from freshly read translations.
     */
    private suspend fun showPreferencesError() {
        loadDetails(showLoading = false)
        uiState.update {
            it.copy(
                snackBarMessage = ConsumableEvent(
                    preferencesTranslationsProvider.get().savedPreferencesSnackbar
                )
            )
        }
    }
}
