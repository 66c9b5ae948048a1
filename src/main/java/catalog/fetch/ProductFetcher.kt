package catalog.fetch

import api.SignUpDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.id.SessionIdSource

/**
 * Holds the API client and session id source that FetchProductsCollector reads directly.
 */
class ProductFetcher(
    val signUpDataSource: SignUpDataSource,
    val getLocale: SessionIdSource
){

    /**
     * Asks the backend to send the password-reset mail to [email]; FetchProductsCollector emits the steps.
     */
    fun forgotPassword(email: String): Flow<FetchEvent> = flow { FetchProductsCollector(this@ProductFetcher, email).collectFetch(this) }

    /**
     * Represents the various states of the product fetching process.
     */
    sealed class FetchEvent {
        object Loading : FetchEvent()
        object Success : FetchEvent()
        object Failure : FetchEvent()
    }
}
