/*
 * Body of a cancellation request: status defaults to canceled, and reasonId and reasonDetails
 * default to null when they are not given.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancelSubscriptionRequest(
    @param:Json(name = "status") val status: String = "canceled",
    @param:Json(name = "reasonId") val reasonId: String? = null,
    @param:Json(name = "reasonDetails") val reasonDetails: String? = null,
)
