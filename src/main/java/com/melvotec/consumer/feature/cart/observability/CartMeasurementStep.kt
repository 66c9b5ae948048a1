/*
 * Names the one measured cart step, and @Keep guards it from shrinking.
 */
package com.melvotec.consumer.feature.cart.observability

import androidx.annotation.Keep

@Keep
enum class CartMeasurementStep {
    CartOpen
}
