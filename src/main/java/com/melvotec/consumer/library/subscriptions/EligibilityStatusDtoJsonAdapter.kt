/*
 * Reads and writes EligibilityStatusDto as a JSON object with Moshi. fromJson gathers the three
 * known keys into nullable locals, skips any others, then builds the DTO. toJson emits all three
 * keys in declaration order. Only eligible is required.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class EligibilityStatusDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EligibilityStatusDto>() {
  /**
   * 42 is the exact length: a 21-character prefix, a 20-character name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("EligibilityStatusDto").append(')')
  }


  private val options: JsonReader.Options = JsonReader.Options.of("eligible", "minimumOrderValue", "trialWeeks")

  private val eligibleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "eligible")

  private val minimumOrderValueAdapter: JsonAdapter<SubscriptionPriceDto?> = moshi.adapter(SubscriptionPriceDto::class.java, emptySet(), "minimumOrderValue")

  /**
   * The boxed Integer type is requested so the adapter's type matches the nullable Int? property.
   */
  private val trialWeeksAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "trialWeeks")

  public override fun fromJson(reader: JsonReader): EligibilityStatusDto {
    // Kept nullable so a missing key differs from a JSON false: {} throws, while {"eligible":
    // false} parses.
    var eligible: Boolean? = null
    var minimumOrderValue: SubscriptionPriceDto? = null
    var trialWeeks: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eligible = eligibleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligible",
            "eligible", reader)
        1 -> minimumOrderValue = minimumOrderValueAdapter.fromJson(reader)
        2 -> trialWeeks = trialWeeksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EligibilityStatusDto(
      eligible = eligible ?: throw Util.missingProperty("eligible", "eligible", reader),
      minimumOrderValue = minimumOrderValue,
      trialWeeks = trialWeeks
    )
  }

  /**
   * A null value throws rather than writing JSON null, so callers that need that must wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value`: EligibilityStatusDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligible")
    eligibleAdapter.toJson(writer, value.eligible)
    writer.name("minimumOrderValue")
    minimumOrderValueAdapter.toJson(writer, value.minimumOrderValue)
    writer.name("trialWeeks")
    trialWeeksAdapter.toJson(writer, value.trialWeeks)
    writer.endObject()
  }
}
