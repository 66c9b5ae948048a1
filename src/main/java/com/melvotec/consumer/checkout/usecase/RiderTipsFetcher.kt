package com.melvotec.consumer.checkout.usecase

import checkout.model.RiderTip

/**
 * The rider tips the checkout offers for the current cart, in the server's order.
 */
internal fun interface RiderTipsFetcher {
    suspend operator fun invoke(): List<RiderTip>
}
