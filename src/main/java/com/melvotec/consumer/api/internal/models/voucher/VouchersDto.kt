/*
 * Wraps the list of VoucherDto found under the JSON member "vouchers".
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VouchersDto(@Json(name = "vouchers") val vouchers: List<VoucherDto>)
