package app.registration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.RouteResolver
import app.auth.session.User
import app.compose.content.ConsumableEvent
import app.registration.RegistrationViewState.FieldState
import app.registration.RegistrationViewState.ValidationState
import app.steplog.Destination
import auth.EmailAlreadyTakenError
import auth.FirebaseSignInError
import auth.GeneralError
import auth.SignUpUseCase
import auth.SocialLoginToggle
import auth.Success
import com.melvotec.consumer.commonsui.base.Route
import credential.google.CredentialException
import credential.google.CredentialWrapper
import credential.google.SignInFlow
import credential.google.SocialLoginType
import fingerprint.CaptureFingerprintParams
import fingerprint.FingerprintCapture
import hub.RegionPreferenceUpdater
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import password.checkRequirements
import password.isPasswordValid
import region.RegionLabels
import timing.Delayer
import validation.InputValidator

/**
 * Drives the sign-up screen: onEvent turns each RegistrationAction into a RegistrationState, and
 * handleResult forwards it to registrationEffectHandler, logs a usability step for some states and
 * copies it into a new RegistrationViewState. Routes leave through navigationChannel.
 */
internal class SignUpViewModel(
    private val signUpUseCase: SignUpUseCase,
    private val registrationEffectHandler: RegistrationEffectHandler,
    private val delayer: Delayer,
    private val registrationUsability: RegistrationUsability,
    private val googleSignInHelper: SignInFlow,
    private val isSocialLoginEnabled: SocialLoginToggle,
    private val regionLabels: RegionLabels,
    private val regionPreferenceUpdater: RegionPreferenceUpdater,
    private val inputValidator: InputValidator,
    private val fingerprintCapture: FingerprintCapture,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once at construction; if the key is absent or RouteResolver.findScreen yields null,
     * construction throws, so every later branch can rely on a non-null origin.
     */
    private val originScreen =
        savedStateHandle.get<String>(KEY_ORIGIN_SCREEN)?.let { RouteResolver.findScreen(it) }
            ?: throw IllegalArgumentException("Origin screen can't be null")

    /**
     * Only handleResult assigns this, always by copying the current value, so no field is lost
     * between updates.
     */
    private val _uiState =
        MutableStateFlow(RegistrationViewState())

    val uiState: StateFlow<RegistrationViewState> = _uiState

    /**
     * A default Channel() is rendezvous, so send suspends the launching coroutine until a
     * collector of navigationEvents takes the route; receiveAsFlow hands each route to one
     * collector only.
     */
    private val navigationChannel = Channel<Route>()

    val navigationEvents: Flow<Route> = navigationChannel.receiveAsFlow()

    /**
     * Click tracking runs synchronously, before the coroutine starts, and only for
     * RegisterButtonClicked and SkipButtonClicked.
     */
    fun onEvent(event: RegistrationAction) {
        // At most one ClickTrackEvent is sent: even if the first let yields null, the elvis
        // branch's takeIf fails for anything but SkipButtonClicked.
        event.takeIf { it == RegisterButtonClicked }?.let {
            (registrationEffectHandler.tracker).track(
                ClickTrackEvent(
                    componentName = "create_account",
                    screenName = Screen.Registration2.instance.route
                )
            )
        } ?: event.takeIf { it == SkipButtonClicked }?.let {
            (registrationEffectHandler.tracker).track(
                ClickTrackEvent(
                    componentName = "skip",
                    screenName = Screen.Registration2.instance.route
                )
            )
        }
        // Each event gets its own coroutine in viewModelScope, so suspending sends and sign-up
        // calls are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (event) {
                BackButtonClicked -> navigationChannel.send(Route.Back)
                // The outcome goes to a CredentialResponseHandler wrapping this instance, not back
                // to this branch.
                ContinueWithGoogleClicked -> googleSignInHelper.requestCredential(CredentialResponseHandler(this@SignUpViewModel))
                RegisterButtonClicked -> signUpWithEmail()
                is OnScreenOpened -> {
                    // The social-login toggle is read once here and stays in the view state until
                    // the next OnScreenOpened.
                    handleResult(
                        RegistrationState.ScreenOpened(
                            originScreen = originScreen,
                            isSocialLoginEnabled = isSocialLoginEnabled()
                        )
                    )
                }

                LoginButtonClicked -> navigationChannel.send(
                    Route.NavigateToLogin(
                        originScreen
                    )
                )

                is FirstNameChanged -> {
                    // Validation uses the trimmed text, but the untrimmed value is stored so the
                    // field shows exactly what was typed; validateInputs then recomputes the
                    // combined flag with this field passed in and the others read from state.
                    val isValid = inputValidator.isNameValid(event.value.trim())
                    handleResult(RegistrationState.FirstNameValidated(event.value, isValid))
                    validateInputs(firstName = event.value)
                }

                is LastNameChanged -> {
                    val isValid = inputValidator.isNameValid(event.value.trim())
                    handleResult(RegistrationState.LastNameValidated(event.value, isValid))
                    validateInputs(lastName = event.value)
                }

                is PasswordChanged -> {
                    // The password is never trimmed, so spaces count toward its validity and
                    // requirements.
                    val isValid = isPasswordValid(password = event.value)
                    val requirements = checkRequirements(password = event.value)
                    handleResult(RegistrationState.PasswordValidated(event.value, isValid, requirements))
                    validateInputs(password = event.value)
                }

                is EmailChanged -> {
                    val isValid = inputValidator.isEmailValid(event.value.trim())
                    handleResult(RegistrationState.EmailValidated(event.value, isValid))
                    validateInputs(email = event.value)
                }

                is GoogleCredentialRetrieved -> {
                    signInWithGoogle(credential = event.credentialWrapper)
                }

                // A null reason makes the usability path plain "general error".
                GeneralErrorReported -> handleResult(RegistrationState.GeneralErrorReported(null))
                TermsAndConditionsClicked -> {
                    // The label from getHint travels inside the route.
                    val label = regionLabels.getHint()
                    navigationChannel.send(Route.NavigateToTermsAndConditions(label))
                }

                // Skip bypasses account creation but still updates the region before going home,
                // like the Welcome-type origins in submitAccount.
                SkipButtonClicked -> {
                    navigateAfterSignUp()
                }
            }
        }
    }

    /**
     * Loading is shown first; a CredentialException maps to the Firebase error state, any other
     * failure to a general error with its message, and success joins the email path in
     * submitAccount flagged as Google.
     */
    private suspend fun signInWithGoogle(credential: CredentialWrapper) {
        handleResult(RegistrationState.UserCreationInProgress)
        googleSignInHelper.signIn(credential)
            .onFailure { e ->
                if (e is CredentialException) {
                    handleResult(RegistrationState.FirebaseSignInErrorReported)
                } else {
                    handleResult(RegistrationState.GeneralErrorReported(e.message))
                }
            }
            .onSuccess { signIn ->
                submitAccount(
                    userProfile = signIn.user,
                    isGoogleSignIn = true,
                    socialLoginType = signIn.socialLoginUserType
                )
            }
    }

    private suspend fun navigateAfterSignUp() {
        regionPreferenceUpdater.updateRegion()
        navigationChannel.send(Route.HomeScreen())
    }

    /**
     * handleResult writes state synchronously, so a read right after it sees the new value.
     */
    fun getViewState(): RegistrationViewState = _uiState.value

    /**
     * Defaults are evaluated at each call from the current state, so callers pass only the field
     * that just changed.
     */
    private fun validateInputs(
        firstName: String = getViewState().firstName.value,
        lastName: String = getViewState().lastName.value,
        password: String = getViewState().password.value,
        email: String = getViewState().email.value,
    ) {
        // Each field is checked with the same trimming rules as its own change handler;
        // handleResult stores the result's isAllValid.
        val registrationState = RegistrationState.AllFieldsValidated(
            isFirstNameValid = inputValidator.isNameValid(firstName.trim()),
            isLastNameValid = inputValidator.isNameValid(lastName.trim()),
            isPasswordValid = isPasswordValid(password),
            isEmailValid = inputValidator.isEmailValid(email.trim()),
        )
        handleResult(registrationState)
    }

    /**
     * Fields are read from state after loading is set; only the email is trimmed before sending.
     */
    private suspend fun signUpWithEmail() {
        handleResult(RegistrationState.UserCreationInProgress)
        val email = getViewState().email.value.trim()
        val password = getViewState().password.value
        val firstName = getViewState().firstName.value
        val lastName = getViewState().lastName.value
        // first and last name are sent as one string joined by a marker
        val name = "$firstName[vendor]$lastName"
        // Untrimmed names go into the joined string, so " Ann" and "Lee" are sent as "
        // Ann[vendor]Lee".
        val result = signUpUseCase.signUp(
            email = email,
            password = password,
            fullname = name
        )
        // Success passes a null social type, so fingerprint params get a null newSocialLoginUser.
        when (result) {
            is Success -> submitAccount(
                userProfile = result.user,
                isGoogleSignIn = false,
                socialLoginType = null
            )

            // Leaves loading off and marks the email field Invalid through handleResult.
            EmailAlreadyTakenError -> handleResult(RegistrationState.EmailAlreadyTaken)
            is GeneralError -> handleResult(RegistrationState.GeneralErrorReported(result.reason))
            FirebaseSignInError -> handleResult(RegistrationState.FirebaseSignInErrorReported)
        }
    }

    /**
     * Order: capture fingerprint, wait on delayer, publish success, then navigate by origin. For
     * example, a Cart origin sends OpenCart without a region update, while Welcome sends
     * HomeScreen after updateRegion.
     */
    private suspend fun submitAccount(
        userProfile: User,
        isGoogleSignIn: Boolean,
        socialLoginType: SocialLoginType?
    ) {
        val captureFingerprintParams = CaptureFingerprintParams(
            userId = userProfile.id.value,
            email = userProfile.email,
            isFromRegisterFlow = true,
            isSocialLogin = isGoogleSignIn,
            newSocialLoginUser = socialLoginType?.let { it == SocialLoginType.NEW },
        )
        fingerprintCapture.captureFingerprint(captureFingerprintParams)
        delayer.delay()
        handleResult(
            RegistrationState.RegistrationSucceeded(
                user = userProfile,
                isGoogleSignIn = isGoogleSignIn,
                socialLoginUserType = socialLoginType
            )
        )
        // An origin not listed here throws IllegalStateException inside the launched coroutine,
        // after success has already been published.
        when (originScreen) {
            Screen.Welcome.instance, Screen.LorsaVex.instance, Screen.Address2.SelmeZo.instance -> {
                regionPreferenceUpdater.updateRegion()
                navigationChannel.send(Route.HomeScreen())
            }

            Screen.Cart.instance -> navigationChannel.send(Route.OpenCart)
            Screen.UserProfile.instance -> navigationChannel.send(Route.HomeScreen(openProfile = true))
            else -> throw IllegalStateException("Unexpected origin screen: $originScreen")
        }
    }

    /**
     * Public and non-suspending; the effect handler runs in a separately launched coroutine that
     * this method does not wait for, while the usability log and state update below happen before
     * it returns.
     */
    fun handleResult(result: RegistrationState) {
        viewModelScope.launch {
            registrationEffectHandler.handleState(state = result)
        }

        // Five states log a usability step; all others do nothing. A GeneralErrorReported with
        // reason "timeout" logs the path "general error - timeout".
        when (result) {
            RegistrationState.UserCreationInProgress ->
                registrationUsability.usabilityLogger.open(Destination.Registration)

            is RegistrationState.RegistrationSucceeded ->
                registrationUsability.usabilityLogger.navigate(Destination.Registration)

            RegistrationState.EmailAlreadyTaken ->
                registrationUsability.usabilityLogger.navigate(
                    destination = Destination.Registration,
                    path = "email already exists"
                )

            RegistrationState.FirebaseSignInErrorReported ->
                registrationUsability.usabilityLogger.navigateReplacing(
                    destination = Destination.Registration,
                    path = "signing firebase error"
                )

            is RegistrationState.GeneralErrorReported ->
                registrationUsability.usabilityLogger.navigateReplacing(
                    destination = Destination.Registration,
                    path = "general error" + (result.reason?.let { " - $it" } ?: "")
                )

            else -> Unit
        }
        // Snapshot of the current state that every branch copies, so fields a branch doesn't name
        // keep their values.
        val mutableList = getViewState()
        // This when is an expression with no else, so it compiles only while every
        // RegistrationState case is handled here.
        val newState = when (result) {
            is RegistrationState.ScreenOpened -> {
                // isAddressFlow is true only for the LorsaVex and SelmeZo
                // origins.
                mutableList.copy(
                    isSocialLoginEnabled = result.isSocialLoginEnabled,
                    isAddressFlow =
                    result.originScreen == Screen.LorsaVex.instance ||
                        result.originScreen == Screen.Address2.SelmeZo.instance,
                )
            }

            is RegistrationState.FirstNameValidated -> {
                // A failed check sets Undefined rather than Invalid; among these branches only
                // EmailAlreadyTaken sets Invalid.
                mutableList.copy(
                    firstName = FieldState.FirstNameField(
                        value = result.value,
                        validationState = if (result.isValid) ValidationState.Valid else ValidationState.Undefined
                    )
                )
            }

            is RegistrationState.LastNameValidated -> {
                mutableList.copy(
                    lastName = FieldState.LastNameField(
                        value = result.value,
                        validationState = if (result.isValid) ValidationState.Valid else ValidationState.Undefined
                    )
                )
            }

            is RegistrationState.EmailValidated -> {
                mutableList.copy(
                    email = FieldState.EmailField(
                        value = result.value,
                        validationState = if (result.isValid) ValidationState.Valid else ValidationState.Undefined
                    )
                )
            }

            is RegistrationState.PasswordValidated -> {
                mutableList.copy(
                    password = FieldState.PasswordField(
                        value = result.value,
                        validationState = if (result.isValid) ValidationState.Valid else ValidationState.Undefined,
                        passwordRequirements = result.passwordRequirements
                    )
                )
            }

            is RegistrationState.AllFieldsValidated -> {
                mutableList.copy(isAllValid = result.isAllValid)
            }

            is RegistrationState.GeneralErrorReported,
            RegistrationState.FirebaseSignInErrorReported,
            -> {
                // A fresh ConsumableEvent lets the UI react once per error; clearing isLoading
                // ends the spinner set by UserCreationInProgress.
                mutableList.copy(
                    signInErrorEvent = ConsumableEvent(Unit),
                    isLoading = false
                )
            }

            RegistrationState.EmailAlreadyTaken -> {
                // Keeps the email text as typed and only changes its validation state.
                mutableList.copy(
                    email = FieldState.EmailField(
                        value = mutableList.email.value,
                        validationState = ValidationState.Invalid
                    ),
                    emailAlreadyTakenEvent = ConsumableEvent(Unit),
                    isLoading = false
                )
            }

            is RegistrationState.GoogleCredentialNeeded ->
                mutableList.copy(googleCredentialRequest = ConsumableEvent(result.request))

            // Set at the start of both the email and Google flows; every error branch and success
            // clear it.
            RegistrationState.UserCreationInProgress ->
                mutableList.copy(isLoading = true)

            is RegistrationState.RegistrationSucceeded -> {
                mutableList.copy(isLoading = false)
            }
        }
        _uiState.value = newState
    }

    private companion object {
        /**
         * Key under which the origin screen's route string must be in the SavedStateHandle.
         */
        private const val KEY_ORIGIN_SCREEN: String = "KEY_ORIGIN_SCREEN"
    }
}
