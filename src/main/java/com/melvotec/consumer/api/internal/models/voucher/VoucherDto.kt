/*
 * Describes a voucher: required code, flag, title, subtitle, terms and validity window, plus an
 * optional rejection reason, under snake_case JSON names.
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherDto(
  @Json(name = "code")
  val code: String,
  @Json(name = "is_applicable")
  val isApplicable: Boolean,
  @Json(name = "title")
  val title: String,
  @Json(name = "sub_title")
  val subTitle: String,
  @Json(name = "rejection_reason")
  val rejectionReason: String?,
  @Json(name = "terms")
  val terms: String,
  @Json(name = "valid")
  val valid: ValidDto
) {
  /**
   * Validity window with a required start and an optional end, both kept as strings.
   */
  @JsonClass(generateAdapter = true)
  data class ValidDto(
    @Json(name = "from")
    val from: String,
    @Json(name = "to")
    val to: String?
  )
}
