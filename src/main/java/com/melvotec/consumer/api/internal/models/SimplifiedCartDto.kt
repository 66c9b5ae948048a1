/*
 * A cart reference carrying only its id, mapped to the JSON key id.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SimplifiedCartDto(
  public val id: String,
)
