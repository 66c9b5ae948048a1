/*
 * Closed set of exceptions that a when expression can match exhaustively; each subtype passes a
 * fixed or server-derived message to Exception.
 */
package com.melvotec.consumer.feature.productdetail.usecase

sealed class PdpV2Failure(message: String) : Exception(message) {
    data object Network : PdpV2Failure(
        message = "Failed due to a network error"
    )

    /**
     * A null errorMessage appears as the text "null" in the message.
     */
    data class Server(
        val errorMessage: String?
    ) : PdpV2Failure(
        message = "Failed due to a server error with the message: $errorMessage"
    )

    data object HubSlugNotFound : PdpV2Failure(
        message = "Failed to get hub slug"
    )
}
