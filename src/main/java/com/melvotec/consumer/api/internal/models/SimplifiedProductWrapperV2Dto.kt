/*
 * Pairs a sku string with a Long quantity; JSON must supply both.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SimplifiedProductWrapperV2Dto(
  public val sku: String,
  public val quantity: Long,
)
