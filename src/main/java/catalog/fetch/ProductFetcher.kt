package catalog.fetch

import api.SignUpDataSource
import session.id.SessionIdSource

/**
 * Holds the API client and session id source that FetchProductsCollector reads directly.
 */
class ProductFetcher(
    val apiClient: SignUpDataSource,
    val getLocale: SessionIdSource
){

    /**
     * Represents the various states of the product fetching process.
     */
    sealed class FetchEvent {
        object Loading : FetchEvent()
        object Success : FetchEvent()
        object Failure : FetchEvent()
    }
}
