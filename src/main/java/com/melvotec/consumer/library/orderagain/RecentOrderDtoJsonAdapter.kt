/*
 * Reads and writes RecentOrderDto as JSON through Moshi, with one delegate adapter per value type
 * shared across the fields of that type. fromJson collects eight fields into local nullable
 * variables in any key order and skips unknown keys. It then validates and constructs the DTO
 * after the object ends. Six fields are mandatory and reject both JSON null and absence, while
 * titleColor and backgroundColor accept either and end up null. toJson emits the keys in the same
 * order as the options table.
 */
package com.melvotec.consumer.library.orderagain

import app.json.adapter.DtoList
import app.orderagain2.OrderStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.ProductDto

/**
 * GeneratedJsonAdapter for [RecentOrderDto].
 */
public class RecentOrderDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentOrderDto>() {
  /**
   * Position in this list fixes the selectName case number used in fromJson, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "status", "address",
      "titleColor", "backgroundColor", "trackingType", "products")

  /**
   * Reused for id, title, address and trackingType; the elvis checks in fromJson are what turn a
   * null result for these fields into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * OrderStatus values are decoded by whatever adapter the supplied Moshi instance provides for
   * that type.
   */
  private val statusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
      emptySet(), "status")

  /**
   * Same String type as stringAdapter but typed String?, so a JSON null for titleColor or
   * backgroundColor is stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "titleColor")

  private val productsAdapter: JsonAdapter<DtoList<ProductDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
      emptySet(), "products")

  /**
   * 36 is the exact result length: 21 for the prefix, 14 for RecentOrderDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RecentOrderDto").append(')') }

  public override fun fromJson(reader: JsonReader): RecentOrderDto {
    var id: String? = null
    var title: String? = null
    var status: OrderStatus? = null
    var address: String? = null
    var titleColor: String? = null
    var backgroundColor: String? = null
    var trackingType: String? = null
    var products: DtoList<ProductDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a name not in options returns -1.
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
        }
        1 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        2 -> {
            status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                reader)
        }
        3 -> {
            address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                "address", reader)
        }
        // No null check here, so JSON null and an absent key both leave the color null.
        4 -> titleColor = nullableStringAdapter.fromJson(reader)
        5 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        6 -> {
            trackingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingType",
                "trackingType", reader)
        }
        7 -> {
            products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
                "products", reader)
        }
        -1 -> {
            // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in constructor-argument order, so an object lacking both status
    // and products reports status.
    return RecentOrderDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
      address = address ?: throw Util.missingProperty("address", "address", reader),
      titleColor = titleColor,
      backgroundColor = backgroundColor,
      trackingType = trackingType ?: throw Util.missingProperty("trackingType", "trackingType",
          reader),
      products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RecentOrderDto?) {
    // Nullable input is refused; wrap with nullSafe() to accept it.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key names match the options table, so output read back by fromJson lands in the same fields.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("status")
    statusAdapter.toJson(writer, `value`.status)
    writer.name("address")
    stringAdapter.toJson(writer, `value`.address)
    writer.name("titleColor")
    nullableStringAdapter.toJson(writer, `value`.titleColor)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, `value`.backgroundColor)
    writer.name("trackingType")
    stringAdapter.toJson(writer, `value`.trackingType)
    writer.name("products")
    productsAdapter.toJson(writer, `value`.products)
    writer.endObject()
  }
}
