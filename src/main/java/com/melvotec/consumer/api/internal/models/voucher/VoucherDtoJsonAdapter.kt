/*
 * Converts VoucherDto to and from its snake_case JSON object. fromJson walks the members in any
 * order, dispatches on the index selectName returns, stores each value in a nullable local and
 * skips unknown names. After endObject, it checks that every required field arrived and then
 * builds the object. Only rejection_reason may be absent or null. toJson writes the members in
 * declaration order, with the nested validity window handed to the ValidDto adapter.
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VoucherDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoucherDto>() {
  /**
   * Positions 0 to 6 in this list are the indices the when in fromJson switches on; reordering the
   * names without reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "is_applicable", "title", "sub_title",
      "rejection_reason", "terms", "valid")

  /**
   * One String adapter is shared by code, title, sub_title and terms, since all four are non-null
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
      "isApplicable")

  /**
   * Same String type as stringAdapter but declared nullable, so a JSON null for rejection_reason
   * becomes Kotlin null instead of an error.
   */
  private val rejectionReasonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "rejectionReason")

  private val validAdapter: JsonAdapter<VoucherDto.ValidDto> = moshi.adapter(VoucherDto.ValidDto::class.java,
      emptySet(), "valid")

  public override fun toString(): String = "GeneratedJsonAdapter(VoucherDto)"

  public override fun fromJson(reader: JsonReader): VoucherDto {
    var code: String? = null
    var isApplicable: Boolean? = null
    var title: String? = null
    var subTitle: String? = null
    var rejectionReason: String? = null
    var terms: String? = null
    var valid: VoucherDto.ValidDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        // A null here throws unexpectedNull naming both the property isApplicable and the JSON
        // name is_applicable.
        1 -> isApplicable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApplicable",
            "is_applicable", reader)
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        3 -> {
          subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "sub_title", reader)
        }
        4 -> {
          // No null check here: both a JSON null and an absent key leave rejectionReason null.
          rejectionReason = rejectionReasonAdapter.fromJson(reader)
        }
        5 -> {
          terms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms", reader)
        }
        6 -> {
          // The nested object follows ValidDto's own rules, so a missing "from" inside it fails
          // there, before this object finishes.
          valid = validAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":"X","is_applicable":true,"title":"t","sub_title":"s","terms":"u"}
    // passes the loop but throws missingProperty for valid here.
    return VoucherDto(
      code = code ?: throw Util.missingProperty("code", "code", reader),
      isApplicable = isApplicable ?: throw Util.missingProperty("isApplicable", "is_applicable", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      subTitle = subTitle ?: throw Util.missingProperty("subTitle", "sub_title", reader),
      rejectionReason = rejectionReason,
      terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
      valid = valid ?: throw Util.missingProperty("valid", "valid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoucherDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("is_applicable")
    booleanAdapter.toJson(writer, value_.isApplicable)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sub_title")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("rejection_reason")
    rejectionReasonAdapter.toJson(writer, value_.rejectionReason)
    writer.name("terms")
    stringAdapter.toJson(writer, value_.terms)
    writer.name("valid")
    validAdapter.toJson(writer, value_.valid)
    writer.endObject()
  }
}
