/*
 * Wraps one required PriceV2Dto under the JSON key riderTip.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class UpdateRiderTipRequestDto(
  public val riderTip: PriceV2Dto,
)
