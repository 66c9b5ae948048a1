package authapi

import app.auth.session.User
import app.auth.session.UserId
import app.customer.CustomerApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.id.SessionIdSource

/**
 * The session rests on the backend's token: signing in stores it and reads the customer profile
 * with it (GET customer-http/v1/me); a refused token ends the session.
 */
internal class BackendAuthApi(
    private val sessionStore: SessionStore,
    private val customerApi: CustomerApi,
    private val getLocale: SessionIdSource,
) : AuthApi {

    override fun currentSession(): User? = sessionStore.getUser()

    override suspend fun refresh() {
        val token = sessionStore.getToken() ?: return
        readUser(token.value)
    }

    override suspend fun login(customToken: String): LoginResult = resolveUser(customToken)

    override fun signOut() = sessionStore.clear()

    override suspend fun resolveUser(token: String): LoginResult = withContext(Dispatchers.IO) {
        sessionStore.saveToken(token)
        readUser(token)
    }

    /** Reads the profile with [token]; a sign-out while it is read keeps the session ended. */
    private suspend fun readUser(token: String): LoginResult = withContext(Dispatchers.IO) {
        try {
            val response = customerApi.getCustomer(getLocale.getSessionId()).execute()
            val customer = response.body()?.data?.customer
            when {
                response.code() == 401 || response.code() == 403 -> {
                    sessionStore.clear()
                    LoginResult.InvalidUserResult
                }
                !response.isSuccessful || customer == null -> {
                    sessionStore.clear()
                    LoginResult.GeneralErrorResult(response.errorBody()?.string() ?: response.message())
                }
                sessionStore.getToken()?.value != token -> LoginResult.InvalidUserResult
                else -> {
                    // The profile carries no user id or verification flag: the e-mail stands as the id.
                    val user = User(
                        id = UserId(customer.email.address),
                        email = customer.email.address,
                        name = listOfNotNull(customer.name.firstName, customer.name.lastName).joinToString(" "),
                        isEmailVerified = sessionStore.getUser()?.isEmailVerified ?: false,
                        createdAt = sessionStore.getUser()?.createdAt ?: System.currentTimeMillis(),
                    )
                    sessionStore.saveUser(user)
                    LoginResult.SuccessResult(user)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoginResult.GeneralErrorResult(e.message)
        }
    }
}
