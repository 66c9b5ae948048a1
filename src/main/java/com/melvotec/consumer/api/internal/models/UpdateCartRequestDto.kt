/*
 * Cart update payload in which every field is optional: the two addresses, the email and the list
 * of lines may each be absent or null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class UpdateCartRequestDto(
  @Json(name = "shipping_address")
  public val shippingAddress: AddressDto?,
  @Json(name = "billing_address")
  public val billingAddress: AddressDto?,
  @Json(name = "email")
  public val email: String?,
  @Json(name = "lines")
  public val lines: List<SimplifiedProductWrapperDto>?,
)
