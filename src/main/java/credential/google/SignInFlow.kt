/*
 * Contract for a two-step sign-in: request a credential, then sign in with it.
 */
package credential.google

interface SignInFlow {

    fun requestCredential(block: (RequestWrapper) -> Unit)

    suspend fun signIn(wrapper: CredentialWrapper): Result<GoogleSignInResult>
}
