/*
 * Contract for loading checkout delivery options, with a flag that selects pickup mode.
 */
package com.melvotec.consumer.checkout.usecase

import app.checkout.delivery.DeliveryOptionsState

interface DeliveryOptionsFetcher {
    suspend fun loadDeliveryOptions(isPickup: Boolean): DeliveryOptionsState
}
