/*
 * Holds the name-editing form for the user profile and turns screen events into state changes,
 * tracking calls and navigation routes. Every event goes through onEvent, which launches a
 * coroutine that first tracks any analytics event and then updates the shared state flow or calls
 * the profile repository. Load runs at construction to fill both current and initial names. The
 * submit button is enabled only while a trimmed name differs from its initial value and both names
 * pass the validator.
 */
package com.melvotec.consumer.feature.userupdatename

import app.analytics.Screen
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.RouteResolver
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.format.StringResources
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.compose.content.ConsumableEvent
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import validation.InputValidator
import app.screens.userinput.UserUpdateNameViewState

class UpdateNameViewModel(
    private val userProfileRepository: UserProfileRepository,
    private val nameValidator: InputValidator,
    private val nameTracker: UserUpdateNameTracker,
    private val resources: StringResources,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Resolved on first use from the route name saved under KEY_ORIGIN_SCREEN. A missing key, or a
     * name RouteResolver cannot match, fails requireNotNull with an IllegalArgumentException; it
     * is first read in the Load success branch, so the failure surfaces in that coroutine.
     */
    private val details: Screen by lazy {
        val name = savedStateHandle.get<String>("KEY_ORIGIN_SCREEN")
        requireNotNull(if (name != null) RouteResolver.findScreen(name) else null) { "Origin screen can't be null" }
    }
    val state = MutableStateFlow(UserUpdateNameViewState())

    /**
     * Rendezvous channel: send suspends until a collector of eventFlow takes the route, and each
     * route reaches only one collector.
     */
    private val eventChannel = Channel<Route>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Fills the form without the screen having to send Load.
     */
    init {
        onEvent(UpdateNameEvent.Load)
    }

    private fun updateSubmitEnabled() {
        // Initial names are stored as loaded and compared with trimmed input. With initial "Ann",
        // typing "Ann " counts as unchanged, so the button stays disabled.
        val nameChanged = (state.value.firstName.trim() != state.value.initialFirstName) ||
                (state.value.lastName.trim() != state.value.initialLastName)
        val firstNameValid = nameValidator.isNameValid(state.value.firstName.trim())
        val lastNameValid = nameValidator.isNameValid(state.value.lastName.trim())
        state.update {
            it.copy(
                ctaEnabled = nameChanged && firstNameValid && lastNameValid
            )
        }
    }

    fun onEvent(event: UpdateNameEvent) {
        // Each call runs in its own coroutine, so events sent in quick succession may interleave
        // at suspension points such as the repository calls.
        viewModelScope.launch {
            val tracker = nameTracker.tracker
            when (event) {
                // Only ScreenViewed and UpdateClicked produce an analytics event, and it is
                // tracked before the event is handled.
                UpdateNameEvent.ScreenViewed -> ScreenViewedTrackEvent(
                    eventOrigin = Screen.AccountDetails.instance.route,
                    screenName = Screen.UserUpdateName.instance.route
                )

                UpdateNameEvent.UpdateClicked -> ClickTrackEvent(
                    componentName = "name_update",
                    componentContent = "update",
                    eventOrigin = Screen.AccountDetails.instance.route,
                    screenName = Screen.UserUpdateName.instance.route
                )

                else -> null
            }?.let { tracker.track(it) }

            when (event) {
                UpdateNameEvent.Back -> eventChannel.send(Route.Back)
                is UpdateNameEvent.FirstNameChanged -> {
                    // The raw text is stored untrimmed; trimming applies only to the checks. A
                    // one-letter name shows no error, yet updateSubmitEnabled still disables the
                    // button if the validator rejects it.
                    state.update {
                        it.copy(
                            firstName = event.newValue,
                            // Names shorter than two characters are not flagged as invalid yet
                            firstNameInvalid = if (event.newValue.trim().length < 2) false
                            else !nameValidator.isNameValid(event.newValue.trim())
                        )
                    }
                    // Must run after the update above, since it reads the new name back from
                    // state.
                    updateSubmitEnabled()
                }

                is UpdateNameEvent.LastNameChanged -> {
                    state.update {
                        it.copy(
                            lastName = event.newValue,
                            lastNameInvalid = if (event.newValue.trim().length < 2) false
                            else !nameValidator.isNameValid(event.newValue.trim())
                        )
                    }
                    updateSubmitEnabled()
                }

                UpdateNameEvent.Load -> {
                    // Only success is handled, so a failed load leaves the state and the button as
                    // they were.
                    userProfileRepository.getProfile(shouldCache = true)
                        .onSuccess { user ->
                            state.update {
                                it.copy(
                                    initialFirstName = user.firstName,
                                    firstName = user.firstName,
                                    initialLastName = user.lastName,
                                    lastName = user.lastName,
                                    ctaLabel = if (details is Screen.Cart) resources.getText(R.string.update_name_continue)
                                    else resources.getText(R.string.update_name_save),
                                    toolbarTitle = if (details is Screen.Cart) "" else resources.getText(R.string.personal_details_title)
                                )
                            }
                            updateSubmitEnabled()
                        }
                }

                UpdateNameEvent.UpdateClicked -> {
                    val firstName = state.value.firstName.trim()
                    val lastName = state.value.lastName.trim()
                    val firstNameValid = nameValidator.isNameValid(firstName)
                    val lastNameValid = nameValidator.isNameValid(lastName)

                    // These flags are set even for names under two characters, which the change
                    // handlers leave unflagged.
                    if (!firstNameValid) state.update { it.copy(firstNameInvalid = true) }
                    if (!lastNameValid) state.update { it.copy(lastNameInvalid = true) }

                    if (firstNameValid && lastNameValid) {
                        // The repository receives the trimmed names. Success emits Route.Success,
                        // and failure raises a one-shot failure event for the screen.
                        userProfileRepository.updateName(firstName, lastName)
                            .onSuccess {
                                eventChannel.send(Route.Success)
                            }
                            .onFailure {
                                state.update { it.copy(failureEvent = ConsumableEvent(true)) }
                            }
                    }
                }

                // Its analytics event is tracked above, and nothing else changes.
                UpdateNameEvent.ScreenViewed -> Unit
            }
        }
    }
}
