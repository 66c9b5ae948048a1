/*
 * Typed failures the search use cases return inside Result; each is an Exception whose message
 * names the cause, and Server's message may include a null text.
 */
package com.melvotec.consumer.feature.search.usecase

internal sealed class SearchFailure(message: String) : Exception(message) {
    data object Network : SearchFailure("Failed due to a network error")
    data class Server(val errorMessage: String?) :
        SearchFailure("Failed due to a server error with the message: $errorMessage")

    data object HubSlugNotFound : SearchFailure("Failed to get hub slug")
}
