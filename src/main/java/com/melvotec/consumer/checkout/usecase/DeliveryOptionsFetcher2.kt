package com.melvotec.consumer.checkout.usecase

/**
 * Fetches the available delivery options.
 */
interface DeliveryOptionsFetcher2 {
    /**
     * The list type allows null elements, and implementations may narrow this.
     */
    suspend fun fetchDeliveryOptions(): List<Any?>
}
