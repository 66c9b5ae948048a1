/*
 * Exception whose message embeds the delivery type's key; @Keep retains the class through code
 * shrinking.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import delivery.DeliveryType

import androidx.annotation.Keep

@Keep
class NoDeliveryOptionsAvailableException(type: DeliveryType) : Exception("Checkout/No delivery options available for type: ${type.key()}")
