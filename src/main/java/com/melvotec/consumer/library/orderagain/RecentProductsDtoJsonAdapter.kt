/*
 * Converts RecentProductsDto to and from a JSON object with Moshi, resolving each value adapter
 * once per adapter instance. fromJson reads keys in any order and skips unknown ones. It requires
 * trackingType, title and products to be present and non-null, while pageSize may be null or
 * missing. Absent keys are checked only after endObject, so the reader has already moved past the
 * object when construction fails. toJson writes the same four keys back in a fixed order.
 */
package com.melvotec.consumer.library.orderagain

import app.json.adapter.DtoList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.ProductDto

/**
 * GeneratedJsonAdapter for [RecentProductsDto].
 */
public class RecentProductsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentProductsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trackingType", "title",
      "products", "pageSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingType")

  private val productsAdapter: JsonAdapter<DtoList<ProductDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
      emptySet(), "products")

  /**
   * Uses the boxed Integer type so a JSON null yields a null pageSize instead of an error from the
   * primitive int adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "pageSize")

  /**
   * 39 is the exact result length: 21 for the prefix, 17 for RecentProductsDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RecentProductsDto").append(')') }

  public override fun fromJson(reader: JsonReader): RecentProductsDto {
    var trackingType: String? = null
    var title: String? = null
    var products: DtoList<ProductDto>? = null
    var pageSize: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Shared adapter for trackingType and title; a JSON null here fails immediately rather
            // than at construction.
            trackingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingType",
                "trackingType", reader)
        }
        1 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        2 -> {
            products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
                "products", reader)
        }
        // pageSize stays null when its key is absent or explicitly null.
        3 -> pageSize = nullableIntAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in argument order, e.g. an object holding only title fails on
    // trackingType.
    return RecentProductsDto(
      trackingType = trackingType ?: throw Util.missingProperty("trackingType", "trackingType",
          reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      products = products ?: throw Util.missingProperty("products", "products", reader),
      pageSize = pageSize
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RecentProductsDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackingType")
    stringAdapter.toJson(writer, `value`.trackingType)
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("products")
    productsAdapter.toJson(writer, `value`.products)
    writer.name("pageSize")
    // Serialized through the nullable adapter, so a null pageSize does not throw.
    nullableIntAdapter.toJson(writer, `value`.pageSize)
    writer.endObject()
  }
}
