/*
 * A price held as an integer centAmount and a currency string, keyed by their property names.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RiderPriceV2Dto(val centAmount: Int, val currency: String)
