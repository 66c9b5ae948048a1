/*
 * Single measured step for loading vouchers; @Keep protects it from shrinking.
 */
package com.melvotec.consumer.checkout

import androidx.annotation.Keep

@Keep
enum class VouchersLoadMeasurementStep {
    FetchVouchers,
}
