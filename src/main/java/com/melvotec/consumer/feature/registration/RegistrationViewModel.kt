/*
 * Drives the registration form. registerNewUser reads the current form values, asks the repository
 * whether registration is allowed, calls the use case and maps its outcome to a
 * RegistrationResult. handleResult is the one place that reports results to analytics and folds
 * them into a new RegistrationState, which uiState exposes read-only. Navigation goes out as a
 * one-shot ViewEffect through eventFlow, while error and account-exists notices travel as
 * ConsumableEvent values inside the state.
 */
package com.melvotec.consumer.feature.registration

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2
import config.AppConfig
import dates.dayOf
import dates.monthOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import registrationui.RegistrationResult
import registrationui.RegistrationState
import session.SessionManager
import signup.RegistrationUseCase
import app.compose.content.ConsumableEvent
import uievents.ViewEffect
import api.UserRepository
import verification.RegistrationFlow

class RegistrationViewModel(
    private val config: AppConfig,
    private val registrationUseCase: RegistrationUseCase,
    private val analytics: y_2,
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<RegistrationState> =
        MutableStateFlow(RegistrationState())

    /**
     * Exposed as a plain Flow so collectors cannot write to it; mutableUiState is written only at
     * the end of handleResult.
     */
    val uiState: Flow<RegistrationState> = mutableUiState

    /**
     * The channel is created with default capacity, so send suspends until a collector of
     * eventFlow receives the effect.
     */
    private val events: Channel<ViewEffect> = Channel()

    val eventFlow: Flow<ViewEffect> = events.receiveAsFlow()

    /**
     * The screen view is tracked once per view model instance, at construction.
     */
    init {
        analytics.b.trackScreen(
            AnalyticsScreen.Registration,
            mapOf("origin_screen" to AnalyticsScreen.Origin.screenName),
        )
    }

    suspend fun registerNewUser() {
        // Loading is applied first so the state shows progress for the whole call.
        handleResult(RegistrationResult.Loading)

        val state = getViewState()
        // Only the phone is trimmed; the email and both names are used as typed.
        val phone = state.phone.value.trim()
        val email = state.email.value
        // First and last name are joined with a literal separator string between them.
        val fullName = "${state.firstName.value}[acme]${state.lastName.value}"
        val allowed = userRepository.isRegistrationAllowed(RegistrationFlow.UserRegistration)
        val result = registrationUseCase.register(phone, email, fullName, allowed)

        when (result) {
            is RegistrationUseCase.Success -> {
                // On success the session is saved and then NavigateToHome is sent. Because send
                // waits for a receiver, the Registered state and its analytics event are applied
                // only after the UI has taken the navigation effect.
                sessionManager.save()
                events.send(ViewEffect.NavigateToHome)
                handleResult(RegistrationResult.Registered(result.user))
            }

            RegistrationUseCase.AccountExists -> handleResult(RegistrationResult.AccountExists)

            RegistrationUseCase.NetworkError -> handleResult(RegistrationResult.NetworkError)

            RegistrationUseCase.UnknownError -> handleResult(RegistrationResult.UnknownError)
        }
    }

    private fun getViewState(): RegistrationState = mutableUiState.value

    private fun handleResult(result: RegistrationResult) {
        // A registration becomes a UserRegistered event, with birth day and month split from the
        // birth date. Validation errors and failures are passed to analytics.d as they are, and
        // loading and field edits are not tracked.
        when (result) {
            is RegistrationResult.Registered -> {
                val user = result.user
                val event = AnalyticsEvent.UserRegistered(
                    userId = user.id,
                    birthDay = dayOf(user.birthDate),
                    birthMonth = monthOf(user.birthDate),
                    isSubscribedToNewsletter = user.isSubscribedToNewsletter,
                )
                analytics.b.trackEvent(event, mapOf("userId" to user.id))
            }

            is RegistrationResult.ValidationErrors,
            RegistrationResult.AccountExists,
            RegistrationResult.NetworkError,
            RegistrationResult.UnknownError,
                -> {
                analytics.d(result)
            }

            else -> {}
        }

        // The new state is built from the value read here and written back whole at the end.
        val current = getViewState()

        val newState = when (result) {
            is RegistrationResult.FirstNameChanged -> {
                // A field edit stores the typed value with error or success status and leaves the
                // other fields untouched.
                val status = if (result.hasError) FIELD_ERROR else FIELD_SUCCESS
                current.copy(
                    firstName = RegistrationState.Field.FirstName(result.value, status),
                )
            }

            is RegistrationResult.LastNameChanged -> {
                val status = if (result.hasError) FIELD_ERROR else FIELD_SUCCESS
                current.copy(
                    lastName = RegistrationState.Field.LastName(result.value, status),
                )
            }

            is RegistrationResult.PhoneChanged -> {
                val status = if (result.hasError) FIELD_ERROR else FIELD_SUCCESS
                current.copy(
                    phone = RegistrationState.Field.Phone(result.value, status),
                )
            }

            is RegistrationResult.EmailChanged -> {
                val status = if (result.hasError) FIELD_ERROR else FIELD_SUCCESS
                current.copy(
                    email = RegistrationState.Field.Email(result.value, status),
                )
            }

            is RegistrationResult.ValidationErrors -> {
                // Every field keeps its value, and only flagged fields are marked as errors while
                // unflagged ones return to the initial status. For example, with only firstName
                // flagged the statuses are 2, 3, 3, 3. isLoading is left as it was.
                current.copy(
                    firstName = RegistrationState.Field.FirstName(
                        current.firstName.value,
                        if (result.firstName) FIELD_ERROR else FIELD_INIT
                    ),
                    lastName = RegistrationState.Field.LastName(
                        current.lastName.value,
                        if (result.lastName) FIELD_ERROR else FIELD_INIT
                    ),
                    phone = RegistrationState.Field.Phone(
                        current.phone.value,
                        if (result.phone) FIELD_ERROR else FIELD_INIT
                    ),
                    email = RegistrationState.Field.Email(
                        current.email.value,
                        if (result.email) FIELD_ERROR else FIELD_INIT
                    ),
                )
            }

            RegistrationResult.Loading -> {
                current.copy(isLoading = true)
            }

            RegistrationResult.AccountExists -> {
                // Account-exists and error outcomes clear loading and set a fresh ConsumableEvent
                // for the UI to pick up.
                current.copy(isLoading = false, accountExistsEvent = ConsumableEvent(Unit))
            }

            RegistrationResult.NetworkError -> {
                current.copy(isLoading = false, errorEvent = ConsumableEvent(Unit))
            }

            RegistrationResult.UnknownError -> {
                current.copy(isLoading = false, errorEvent = ConsumableEvent(Unit))
            }

            is RegistrationResult.Registered -> {
                current.copy(isLoading = false)
            }
        }

        mutableUiState.value = newState
    }
}

// Status codes handed to the form field states.
private const val FIELD_SUCCESS = 1
private const val FIELD_ERROR = 2
/**
 * Used when validation resets a field that has no error, distinct from the success status set when
 * a field is edited.
 */
private const val FIELD_INIT = 3
