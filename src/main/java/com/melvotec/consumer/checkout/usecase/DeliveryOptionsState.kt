/*
 * Declares a suspending loader whose result is always one of four failure outcomes: closed,
 * unavailable, a hub closure with title and message, or a delivery option error whose texts may be
 * null.
 */
package com.melvotec.consumer.checkout.usecase

interface DeliveryOptionsState {
    sealed interface DeliveryOptionsFailure {
        object Closed : DeliveryOptionsFailure
        object Unavailable : DeliveryOptionsFailure
        data class HubClosureError(
            val title: String,
            val message: String,
        ) : DeliveryOptionsFailure

        data class DeliveryOptionError(
            val title: String?,
            val subtitle: String?,
            val ctaTitle: String?,
        ) : DeliveryOptionsFailure
    }

    suspend fun load(): DeliveryOptionsFailure
}
