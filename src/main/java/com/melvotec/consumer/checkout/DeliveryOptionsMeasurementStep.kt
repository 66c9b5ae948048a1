package com.melvotec.consumer.checkout

import androidx.annotation.Keep

@Keep
internal enum class DeliveryOptionsMeasurementStep {
    UpdateDeliveryOptions,
    UpdateDeliveryInformation,
    FetchCart,
}
