/*
 * Exception thrown when no delivery options exist for a type; its message embeds type.value().
 */
package com.melvotec.consumer.library.velvalor.domain

import androidx.annotation.Keep
import deliveryoptions.DeliveryOptionType

@Keep
class NoDeliveryOptionsAvailableException(type: DeliveryOptionType) :
    Exception("Ordering/No options available for type: ${type.value()}")
