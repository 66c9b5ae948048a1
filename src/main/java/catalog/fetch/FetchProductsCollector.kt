/*
 * Performs the single call behind ProductFetcher.forgotPassword's flow: it reads a session id from
 * the fetcher's getLocale source and sends it with the query to
 * signUpDataSource.updateSignUpDetails.
 */
package catalog.fetch

import api.ApiResult
import catalog.fetch.ProductFetcher.FetchEvent
import kotlinx.coroutines.flow.FlowCollector

class FetchProductsCollector(
    private val fetcher: ProductFetcher,
    private val query: String
){

    /**
    * Emits [FetchEvent.Loading], then [FetchEvent.Success] or [FetchEvent.Failure]
    * depending on the API result.
    */
    suspend fun collectFetch(collector: FlowCollector<FetchEvent>){
        collector.emit(FetchEvent.Loading)

        val sessionId = fetcher.getLocale.getSessionId()
        val result = fetcher.signUpDataSource.updateSignUpDetails(query, sessionId)

        when (result) {
            is ApiResult.Success -> {
                collector.emit(FetchEvent.Success)
            }
            is ApiResult.Error -> {
                collector.emit(FetchEvent.Failure)
            }
            is ApiResult.Exception -> {
                // Error and Exception results both end as Failure, so a collector cannot tell them
                // apart.
                collector.emit(FetchEvent.Failure)
            }
        }
    }
}
