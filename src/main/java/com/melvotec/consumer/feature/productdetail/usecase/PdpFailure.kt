/*
 * These failure types extend Exception, so Result.failure can carry them, and Server embeds
 * errorMessage, even when null.
 */
package com.melvotec.consumer.feature.productdetail.usecase

sealed class PdpFailure(message: String) : Exception(message) {
    data object HubSlugNotFound : PdpFailure("Failed to get hub slug")
    data object Network : PdpFailure("Failed due to a network error")
    data class Server(val errorMessage: String?) : PdpFailure("Failed due to a server error with the message: $errorMessage")
}
