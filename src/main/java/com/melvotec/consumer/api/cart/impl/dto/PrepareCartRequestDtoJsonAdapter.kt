/*
 * Serializes PrepareCartRequestDto as a JSON object whose required "lines" array carries the
 * products list. Each element is handled by the list adapter Moshi builds for
 * List<SimplifiedProductWrapperDto>, so rules for a single line belong to that element type's
 * adapter. Reading needs "lines" present and non-null; writing needs a non-null request.
 */
package com.melvotec.consumer.api.cart.impl.dto

internal class PrepareCartRequestDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PrepareCartRequestDto>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("lines")

  /**
   * newParameterizedType keeps the element type, so Moshi knows each array entry is a
   * SimplifiedProductWrapperDto.
   */
  private val productsAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<SimplifiedProductWrapperDto>>
      = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
      SimplifiedProductWrapperDto::class.java), kotlin.collections.emptySet(), "products")

  /**
   * 43 = 21 for the prefix, 21 for "PrepareCartRequestDto" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PrepareCartRequestDto").append(')') }

  override
      fun fromJson(reader: com.squareup.moshi.JsonReader): PrepareCartRequestDto {
    var products: kotlin.collections.List<SimplifiedProductWrapperDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> products = productsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("products",
            "lines", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrepareCartRequestDto(
        products = products ?: throw com.squareup.moshi.internal.Util.missingProperty("products", "lines", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PrepareCartRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lines")
    productsAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
