package app.orderagain2

import api.ApiResult

/**
 * Fetches the order again data for a hub and locale.
 * On success: returns a domain-friendly list of [OrderAgainSection].
 * On error: returns an error result.
 */
interface OrderAgainSource {

    /**
     * A suspending call, so the repository can run the blocking request without tying up the
     * caller's thread.
     */
    suspend fun fetchOrderAgain(hubSlug: String, locale: String): ApiResult<List<OrderAgainSection>>
}
