/*
 * Suspending contract for loading a mapped product-detail response wrapped in ApiResult.
 */
package app.pdp

import api.ApiResult

interface PdpDataSource {
    suspend fun fetchPdp(hubSlug: String, locale: String, sku: String): ApiResult<PdpResponse>
}
