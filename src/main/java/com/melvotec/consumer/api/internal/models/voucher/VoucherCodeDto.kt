/*
 * Holds a single required code string, mapped to the JSON member "code".
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VoucherCodeDto(val code: String)
