/*
 * Reads and writes Savings as a JSON object whose only key, "total", is optional and handled by
 * the CartPriceDto adapter from the supplied Moshi. fromJson never throws for a missing or null
 * total: both {} and {"total":null} give a Savings whose total is null, and unknown keys are
 * skipped.
 */
package com.melvotec.consumer.api.cart.impl.dto

internal class SavingsJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Savings>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("total")

  private val totalAdapter: com.squareup.moshi.JsonAdapter<CartPriceDto?> =
      moshi.adapter(CartPriceDto::class.java, kotlin.collections.emptySet(), "total")

  /**
   * 29 = 21 for the prefix, 7 for "Savings" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Savings").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): Savings {
    var total: CartPriceDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = totalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Savings(
        total = total
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Savings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    totalAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
