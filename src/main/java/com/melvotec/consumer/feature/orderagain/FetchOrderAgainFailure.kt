package com.melvotec.consumer.feature.orderagain

/**
 * Why the order-again data could not be fetched; travels in Result.failure. The screen shows the
 * offline header for Network and the plain one otherwise.
 */
sealed class FetchOrderAgainFailure(message: String) : Exception(message) {
    data object Network : FetchOrderAgainFailure("Failed due to a network error")
    data object Server : FetchOrderAgainFailure("Failed due to a server error")
    data object HubSlugNotFound : FetchOrderAgainFailure("Failed to get hub slug")
}
