package app.image

import api.ApiResult
import app.helpcenter2.toHelpCenter
import app.network.api.VelvaLorRepository
import app.order.HelpCenterData
import session.id.SessionIdSource

/**
 * Loads the help topics of one order (its products and the reasons a report may give), as the
 * help centre's view model opens them for an order id.
 */
class HelpCenterArticle(
    private val source: VelvaLorRepository,
    private val getLocale: SessionIdSource,
) {

    suspend fun load(orderId: String): RequestResult<HelpCenterData> {
        val locale = getLocale.getSessionId()
        return when (val result = source.listFeedback(locale, orderId)) {
            is ApiResult.Error -> RequestResult.Failure(result.error.message)
            is ApiResult.Exception -> RequestResult.Failure(result.exception.message)
            is ApiResult.Success -> RequestResult.Success(result.value.toHelpCenter())
        }
    }
}
