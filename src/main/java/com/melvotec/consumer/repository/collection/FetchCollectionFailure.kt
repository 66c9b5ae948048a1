/*
 * Exception types passed in Result.failure by the collection fetch; each fixes its message, and
 * Server's message reads "null" when no text is given.
 */
package com.melvotec.consumer.repository.collection

sealed class FetchCollectionFailure(message: String) : Exception(
    message
) {

    data object HubSlugNotFound : FetchCollectionFailure("Failed to get hub slug")

    data object Network : FetchCollectionFailure("Failed due to a network error")

    data class Server(val errorMessage: String?) :
        FetchCollectionFailure("Failed due to a server error with the message: $errorMessage")
}
