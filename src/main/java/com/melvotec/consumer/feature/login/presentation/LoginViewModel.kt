/*
 * Runs the login screen. onUiEvent turns each UI event into tracking calls, field validation,
 * email sign-in, the Google credential flow or navigation. Every outcome becomes a LoginResult.
 * reduceResult sends that result to the login tracker, logs a usability step and folds it into the
 * one LoginViewState exposed as uiStateFlow. After either sign-in path succeeds, handleLoginResult
 * captures a fingerprint, forces a session refresh, marks success and then sends a Route chosen by
 * the screen that opened the login. Navigation leaves only through routeFlow.
 */
package com.melvotec.consumer.feature.login.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.RouteResolver
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.auth.session.User
import app.compose.content.ConsumableEvent
import app.steplog.Destination
import com.melvotec.consumer.commonsui.base.Route
import credential.google.CredentialException
import credential.google.CredentialWrapper
import credential.google.SignInFlow
import credential.google.SocialLoginType
import fingerprint.CaptureFingerprintParams
import fingerprint.FingerprintCapture
import hub.RegionPreferenceUpdater
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import auth.SessionChecker
import validation.InputValidator
import auth.GeneralFailure
import auth.NoOp
import auth.SignInUseCase
import auth.SocialLoginToggle
import auth.UserSuccess

/**
 * The origin screen must already be in the SavedStateHandle when this is created, because it is
 * resolved during construction.
 */
internal class LoginViewModel(
    private val loginUseCase: SignInUseCase,
    private val loginTracker: LoginTracker,
    private val sessionRepository: SessionChecker,
    private val usabilityTracker: UsabilityTracker,
    private val googleSignInHelper: SignInFlow,
    private val isSocialLoginEnabled: SocialLoginToggle,
    private val regionPreferenceUpdater: RegionPreferenceUpdater,
    private val emailValidator: InputValidator,
    private val fingerprintCapture: FingerprintCapture,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Construction throws IllegalArgumentException if the key is absent or
     * RouteResolver.findScreen returns null for the stored value.
     */
    private val originScreen = requireNotNull(savedStateHandle.get<String>("KEY_ORIGIN_SCREEN")?.let {
        RouteResolver.findScreen(it)
    }) { "Origin screen can't be null" }

    /**
     * Only reduceResult writes this state, so every UI change goes through a LoginResult.
     */
    private val _viewStateFlow = MutableStateFlow(LoginViewState())
    val uiStateFlow: StateFlow<LoginViewState> = _viewStateFlow

    /**
     * A default Channel has no buffer, so send suspends until routeFlow is collected, and
     * receiveAsFlow gives each Route to only one collector.
     */
    private val _routeChannel = Channel<Route>()
    val routeFlow = _routeChannel.receiveAsFlow()

    /**
     * The screen-view event fires once per ViewModel instance, tagged with the origin screen's
     * route.
     */
    init {
        loginTracker.tracker.track(
            ScreenViewedTrackEvent(
                eventOrigin = originScreen.route,
                screenName = Screen.Login.instance.route
            )
        )
    }

    /**
     * Loading is set before the sign-in call. A CredentialException becomes
     * FirebaseSignInErrorReported, and any other failure becomes GeneralError carrying the
     * exception message.
     */
    private suspend fun handleGoogleSignIn(credentialWrapper: CredentialWrapper) {
        reduceResult(LoginResult.LoginInProgress)
        val result = googleSignInHelper.signIn(credentialWrapper)
        result.onFailure { error ->
            if (error is CredentialException) {
                reduceResult(LoginResult.FirebaseSignInErrorReported)
            } else {
                reduceResult(LoginResult.GeneralError(error.message))
            }
        }
        // getOrThrow cannot throw here, because this branch runs only after isSuccess was checked.
        if (result.isSuccess) {
            val signInResult = result.getOrThrow()
            handleLoginResult(
                signInResult.user,
                true,
                signInResult.socialLoginUserType
            )
        }
    }

    private suspend fun submitLogin() {
        reduceResult(LoginResult.LoginInProgress)
        // The email read here is the trimmed value stored by EmailUpdated. The password is used
        // exactly as typed.
        val currentState = _viewStateFlow.value
        when (val result = loginUseCase.signInWithEmail(
            email = currentState.email,
            password = currentState.password
        )) {
            is UserSuccess -> {
                handleLoginResult(
                    user = result.user,
                    isGoogleSignIn = false,
                    null
                )
            }

            // NoOp from the use case is shown to the user as an invalid user, not as a general
            // error.
            NoOp -> reduceResult(LoginResult.InvalidUser)
            is GeneralFailure -> reduceResult(LoginResult.GeneralError(result.reason))
        }
    }

    private suspend fun handleLoginResult(
        user: User,
        isGoogleSignIn: Boolean,
        socialLoginUserType: SocialLoginType?
    ) {
        // The value is null for email sign-in, where the type is null. It is true only for
        // SocialLoginType.NEW, and false for any other Google type.
        val isGoogleNewUser = socialLoginUserType?.let {
            socialLoginUserType == SocialLoginType.NEW
        }
        fingerprintCapture.captureFingerprint(
            CaptureFingerprintParams(
                userId = user.id.value,
                email = user.email,
                isFromRegisterFlow = false,
                isSocialLogin = isGoogleSignIn,
                newSocialLoginUser = isGoogleNewUser
            )
        )
        // The session is force-refreshed before LoginSuccess is reduced, so the refresh finishes
        // before loading clears and a route is sent.
        sessionRepository.refreshSession(force = true)
        reduceResult(
            LoginResult.LoginSuccess(
                user = user,
                isGoogleSignIn = isGoogleSignIn,
                socialLoginUserType = socialLoginUserType
            )
        )

        // Logins started from onboarding screens also refresh the region before leaving
        when (originScreen) {
            // Onboarding origins also update the region and go to the tab shell. Every other
            // origin goes back to the screen that asked for the login.
            Screen.Welcome.instance,
            Screen.LorsaVex.instance, Screen.Address2.SelmeZo.instance -> {
                regionPreferenceUpdater.updateRegion()
                _routeChannel.send(Route.Home())
            }

            else -> {
                _routeChannel.send(Route.Back)
            }
        }
    }

    /**
     * Defaults come from the current state, so a caller can pass only the field that changed.
     * Validity requires a valid trimmed email and a password of at least six characters; for
     * example, "abcde" is 5 characters and fails.
     */
    fun validateFields(
        email: String = _viewStateFlow.value.email,
        password: String = _viewStateFlow.value.password
    ) {
        val trimmed = email.trim()
        val isEmailValid = emailValidator.isEmailValid(trimmed)
        val isPasswordValid = password.length >= 6
        reduceResult(
            LoginResult.AllFieldsValidated(
                isEmailValid = isEmailValid,
                isPasswordValid = isPasswordValid
            )
        )
    }

    /**
     * Each event runs in its own viewModelScope coroutine, so events that suspend can finish out
     * of order. The first when only tracks the two clicks, and the second when does the actual
     * handling.
     */
    fun onUiEvent(event: LoginEvent) {
        viewModelScope.launch {
            when (event) {
                LoginEvent.LoginButtonClicked -> {
                    loginTracker.tracker.track(
                        ClickTrackEvent(
                            componentName = "login",
                            screenName = Screen.Login.instance.route
                        )
                    )
                }
                LoginEvent.ForgotPasswordClicked -> {
                    loginTracker.tracker.track(
                        ClickTrackEvent(
                            componentName = "forget_password",
                            screenName = Screen.Login.instance.route
                        )
                    )
                }
                else -> Unit
            }
            when (event) {
                is LoginEvent.ScreenOpened ->
                    reduceResult(
                        LoginResult.InitialDataLoaded(
                            isSocialLoginEnabled = isSocialLoginEnabled()
                        )
                    )
                is LoginEvent.EmailFieldChanged -> {
                    // Emails are always stored trimmed. An invalid email keeps the field Undefined
                    // rather than setting an error state.
                    val cleanEmail = event.email.trim()
                    val isValidEmail = emailValidator.isEmailValid(cleanEmail)
                    reduceResult(LoginResult.EmailUpdated(cleanEmail, isValidEmail))
                    // Form validity is recomputed with the new email and the password already held
                    // in state.
                    validateFields(email = cleanEmail)
                }

                is LoginEvent.PasswordFieldChanged -> {
                    val pwd = event.password
                    // Uses the same six-character minimum as validateFields. For example, "secret"
                    // has length 6 and is valid.
                    val isValidPwd = pwd.length >= 6
                    reduceResult(LoginResult.PasswordUpdated(pwd, isValidPwd))
                    validateFields(password = pwd)
                }
                LoginEvent.LoginButtonClicked -> submitLogin()

                LoginEvent.ForgotPasswordClicked ->
                    _routeChannel.send(Route.ForgotPassword)

                LoginEvent.BackButtonClicked ->
                    _routeChannel.send(Route.Back)

                // Sign-up reopens the origin screen with isReset = true instead of going back.
                LoginEvent.SignUpButtonClicked ->
                    _routeChannel.send(Route.Screen(originScreen, isReset = true))

                // The request is stored as a ConsumableEvent so the UI launches the credential
                // prompt once. The result comes back as GoogleCredentialRetrieved.
                LoginEvent.ContinueWithGoogleClicked -> googleSignInHelper.requestCredential {
                    reduceResult(LoginResult.GoogleCredentialNeeded(it))
                }

                LoginEvent.GeneralErrorReported -> reduceResult(LoginResult.GeneralError(null))
                is LoginEvent.GoogleCredentialRetrieved ->
                    handleGoogleSignIn(event.credentialWrapper)
            }
        }
    }

    /**
     * The tracker call is launched separately, so the state update below does not wait for it.
     * Usability logging opens the Login step when a login starts and navigates on success.
     * InvalidUser and GeneralError replace the step with a path; for example, a reason of
     * "timeout" gives "general error - timeout", and a null reason gives "general error".
     */
    private fun reduceResult(result: LoginResult) {
        viewModelScope.launch {
            loginTracker.handleEvent(result)
        }
        when (result) {
            LoginResult.LoginInProgress ->
                usabilityTracker.usabilityLogger.open(Destination.Login)
            is LoginResult.LoginSuccess ->
                usabilityTracker.usabilityLogger.navigate(Destination.Login)
            is LoginResult.InvalidUser ->
                usabilityTracker.usabilityLogger.navigateReplacing(
                    destination = Destination.Login,
                    path = "invalid user"
                )
            is LoginResult.GeneralError ->
                usabilityTracker.usabilityLogger.navigateReplacing(
                    destination = Destination.Login,
                    path =
                        "general error${result.reason?.let {
                            " - $it"
                        } ?: ""}"
                )
            else -> Unit
        }

        // This when has no else branch, so every LoginResult type must be handled here. Results
        // that end a login attempt clear isLoading.
        _viewStateFlow.value = _viewStateFlow.value.let { current ->
            when (result) {
                is LoginResult.EmailUpdated -> current.copy(
                    email = result.email,
                    emailState = if (result.isValid) LoginViewState.ValidationState.Valid
                    else LoginViewState.ValidationState.Undefined
                )

                is LoginResult.PasswordUpdated -> current.copy(
                    password = result.password,
                    passwordState = if (result.isValid) LoginViewState.ValidationState.Valid
                    else LoginViewState.ValidationState.Undefined
                )

                is LoginResult.AllFieldsValidated ->
                    current.copy(isFormValid = result.isAllValid)

                is LoginResult.LoginInProgress -> current.copy(isLoading = true)
                is LoginResult.LoginSuccess ->
                    current.copy(isLoading = false)

                is LoginResult.GoogleCredentialNeeded ->
                    current.copy(googleCredentialRequest = ConsumableEvent(result.request))

                is LoginResult.InvalidUser ->
                    current.copy(isLoading = false, invalidUserEvent = ConsumableEvent(Unit))

                is LoginResult.GeneralError ->
                    current.copy(isLoading = false, generalErrorEvent = ConsumableEvent(result.reason))

                is LoginResult.InitialDataLoaded ->
                    current.copy(isSocialLoginEnabled = result.isSocialLoginEnabled)

                // A Firebase credential failure shows the same null-reason error as
                // GeneralErrorReported, but it writes no usability log because it falls into the
                // else branch above.
                LoginResult.FirebaseSignInErrorReported ->
                    current.copy(isLoading = false, generalErrorEvent = ConsumableEvent(null))
            }
        }
    }
}
