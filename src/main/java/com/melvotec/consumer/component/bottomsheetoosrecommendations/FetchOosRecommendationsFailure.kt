/*
 * Lists the failure cases that FetchOosRecommendations returns. Because they extend Exception,
 * they can be wrapped by Result.failure, and a when over them needs no else branch.
 */
package com.melvotec.consumer.component.bottomsheetoosrecommendations

sealed class FetchOosRecommendationsFailure(message: String) : Exception(message) {
    data object HubSlugNotFound : FetchOosRecommendationsFailure(
        message = "Failed to get hub slug",
    )

    data object Network : FetchOosRecommendationsFailure(
        message = "Failed due to a network error",
    )

    /**
     * A null errorMessage appears as the text null in the composed message.
     */
    data class Server(val errorMessage: String?) : FetchOosRecommendationsFailure(
        message = "Failed due to a server error with the message: $errorMessage",
    )
}
