/*
 * Loads a product detail response for a SKU. It first reads a hub slug from the hub client and
 * fails with HubSlugNotFound when there is none. Otherwise it calls the PDP data source with that
 * slug, and turns the ApiResult it gets back into a Kotlin Result whose failures are PdpFailure
 * values.
 */
package com.melvotec.consumer.feature.productdetail.usecase

import api.ApiResult
import api.ErrorModel
import com.melvotec.consumer.feature.productdetail.usecase.PdpFailure.HubSlugNotFound
import com.melvotec.consumer.feature.productdetail.usecase.PdpFailure.Network
import com.melvotec.consumer.feature.productdetail.usecase.PdpFailure.Server
import app.hub.repository.HubClient
import session.id.SessionIdSource
import app.pdp.PdpDataSource
import app.pdp.PdpResponse
import java.net.UnknownHostException

class HubSlugProductDetailFetcher(
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val client: PdpDataSource,
) {
    suspend fun fetchProductDetail(productId: String): Result<PdpResponse> {
        // A null from getOrNull or a null slug both end here, and then no PDP request is made.
        val hubSlug = hubRepository.setEnabled(false).getOrNull()?.slug
        if (hubSlug == null) return Result.failure(HubSlugNotFound)

        val response = client.fetchPdp(hubSlug = hubSlug, locale = getLocale.getSessionId(), sku = productId)
        return response.transformResult()
    }

    /**
     * Success yields its value. An Error of CONNECTION_ERROR becomes Network, and any other Error
     * becomes Server with that error's message. An UnknownHostException also becomes Network, and
     * any other exception becomes Server with a message that may be null.
     */
    private fun <T> ApiResult<T>.transformResult(): Result<T> {
        return when (this) {
            is ApiResult.Success -> Result.success(value)
            is ApiResult.Error -> Result.failure(
                if (error == ErrorModel.CONNECTION_ERROR) {
                    Network
                } else {
                    Server(errorMessage = error.message)
                },
            )

            is ApiResult.Exception -> {
                when (exception) {
                    is UnknownHostException -> Result.failure(Network)
                    else -> Result.failure(Server(errorMessage = exception.message))
                }
            }
        }
    }
}
