/*
 * Runs Google sign-in in two calls: requestCredential builds a request around a fresh nonce, and
 * signIn turns the returned credential into a logged-in user. signIn checks and parses the
 * credential, asks addressApi whether the account is NEW or EXISTING, then fetches the user
 * through socialLoginClient with the same ID token. Each failure it detects goes through
 * handleFailure, which logs the session out and returns a failed Result.
 */
package credential.google

import androidx.credentials.Credential
import androidx.credentials.CustomCredential
import api.AddressApi
import api.ApiResult
import app.auth.session.SessionState
import app.steplog.Destination
import app.steplog.Navigator
import app.user.SocialLoginClient
import app.user.UserResult
import auth.AuthRepository
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import logging.Logger
import session.id.SessionIdSource

internal class GoogleSignInUseCase(
    private val getLocale: SessionIdSource,
    private val addressApi: AddressApi,
    private val socialLoginClient: SocialLoginClient,
    private val generateNonce: NonceGenerator,
    private val createGoogleCredentialRequest: RequestFactory,
    private val createGoogleIdTokenCredential: CredentialParser,
    private val usabilityLogger: Navigator,
    private val authRepository: AuthRepository,
) : SignInFlow {

    /**
     * Calls block synchronously with the request and the nonce it was built from. The caller must
     * keep that nonce and return it in the CredentialWrapper, because signIn forwards it to
     * addressApi.
     */
    override fun requestCredential(block: (RequestWrapper) -> Unit) {
        usabilityLogger.open(Destination.SocialLogin)
        val nonce = generateNonce()
        block(
            RequestWrapper(
                request = createGoogleCredentialRequest.createRequest(nonce),
                nonce = nonce
            )
        )
    }

    override suspend fun signIn(wrapper: CredentialWrapper): Result<GoogleSignInResult> {
        return signInWithGoogleCredential(wrapper.credential, wrapper.nonce)
    }

    /**
     * Sets LoggedOut before reporting t's message to usabilityLogger. It returns a failure instead
     * of throwing, so signIn's callers receive every handled error as a Result.
     */
    private suspend fun handleFailure(t: Throwable): Result<Nothing> {
        authRepository.updateAuthState(SessionState.LoggedOut)

        usabilityLogger.navigate(
            Destination.SocialLogin,
            t.message.orEmpty()
        )

        return Result.failure(t)
    }

    private suspend fun signInWithGoogleCredential(
        credential: Credential,
        nonce: String,
    ): Result<GoogleSignInResult> {
        // Only a CustomCredential of the Google ID token type is accepted. Any other credential
        // fails here, before parsing.
        if (credential !is CustomCredential ||
            credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) return handleFailure(UnexpectedCredentialTypeException("Unexpected type of credential"))

        try {
            val googleIdToken = createGoogleIdTokenCredential
                .parse(credential)

            val userTypeResult = resolveUserType(
                idToken = googleIdToken.idToken,
                nonce = nonce,
                firstName = googleIdToken.firstName,
                lastName = googleIdToken.lastName
            )

            // A failure from resolveUserType, such as a SocialLoginEndpointException, ends sign-in
            // before the user is fetched.
            userTypeResult.exceptionOrNull()?.run {
                return handleFailure(this)
            }

            // This cannot throw, because the failure case has already returned above.
            val socialLoginUserType = userTypeResult.getOrThrow()

            val userResult = socialLoginClient.fetchUser(googleIdToken.idToken)

            if (userResult !is UserResult.Success) {
                return handleFailure(
                    CredentialException("Failed to sign in with google id token credential")
                )
            }

            // The session becomes LoggedIn only after both the user-type call and fetchUser have
            // succeeded.
            authRepository.updateAuthState(SessionState.LoggedIn(userResult.user))

            usabilityLogger.navigateReplacing(Destination.SocialLogin)

            return Result.success(
                GoogleSignInResult(
                    user = userResult.user,
                    socialLoginUserType = socialLoginUserType
                )
            )
        } catch (e: GoogleIdTokenParsingException) {
            // Only parsing errors are caught. The original exception is logged and then replaced
            // by an InvalidGoogleIdTokenException; other exceptions propagate to the caller.
            Logger.error(e)
            return handleFailure(
                InvalidGoogleIdTokenException("Received an invalid google id token response")
            )
        }
    }

    /**
     * Maps the addressApi response to a SocialLoginType. A success with code 204 gives EXISTING,
     * and a success with any other code, such as 200, gives NEW. Any non-success result gives a
     * failed Result.
     */
    private suspend fun resolveUserType(
        idToken: String,
        nonce: String,
        firstName: String,
        lastName: String,
    ): Result<SocialLoginType> {
        val locale = getLocale.getSessionId()

        val response = addressApi.fetchAddressSuggestions(
            firstName = firstName,
            lastName = lastName,
            addressString = idToken,
            nonce = nonce,
            sessionId = locale
        )

        if (response is ApiResult.Success<*>) {
            // 204 marks an account that already exists
            if (response.code == 204) {
                return Result.success(SocialLoginType.EXISTING)
            }

            return Result.success(SocialLoginType.NEW)
        }

        return Result.failure(SocialLoginEndpointException("Social Login endpoint failed"))
    }
}
