/*
 * Carries a referral code, advocate and friend amounts and a minimum order value, mapped from
 * short JSON keys.
 */
package com.melvotec.consumer.api.referfriend.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReferFriendInfoDto(
    @Json(name = "code") val code: String,
    @Json(name = "advocate") val advocateAmount: Int,
    @Json(name = "friend") val friendAmount: Int,
    @Json(name = "mov") val minimumOrderValue: Int,
)
