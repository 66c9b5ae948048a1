/*
 * Converts the JSON object for one recommended product to and from
 * ProductDetailRecommendationProductDto using Moshi. The constructor asks the Moshi instance for
 * one delegate adapter per distinct value type, so several fields share one adapter. fromJson and
 * toJson both send each field through the delegate that matches its type. fromJson streams the
 * object into local nullable variables and builds the DTO only after the closing brace, while
 * toJson writes all twelve keys in a fixed order. The options table and the when branches in
 * fromJson must stay in the same order, because selectName returns a position in that table.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_ProductDetailRecommendationProductDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.ProductDetailRecommendationProductDto>() {
  /**
   * JSON names in index order: selectName returns 0 for "id" up to 11 for "product_context", and
   * -1 for any other name. Inserting a name shifts every later index, so the when branches in
   * fromJson must be renumbered with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sku", "name", "quantity",
      "max_single_order_quantity", "thumbnail", "price", "deposit", "base_price", "base_unit", "tags",
      "product_context")

  /**
   * Non-null String delegate, used for id, sku and name; a JSON null for any of them is turned
   * into an exception by fromJson.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Nullable boxed Int delegate, shared by quantity and max_single_order_quantity; javaObjectType
   * asks for Integer so a JSON null can pass through as null.
   */
  private val quantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val thumbnailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnail")

  /**
   * price is required, so this delegate is typed non-null, while depositAdapter, built from the
   * same class, is nullable and also serves base_price.
   */
  private val priceAdapter: JsonAdapter<ProductDetailV1Dto.PriceDto> =
      moshi.adapter(ProductDetailV1Dto.PriceDto::class.java, emptySet(), "price")

  private val depositAdapter: JsonAdapter<ProductDetailV1Dto.PriceDto?> =
      moshi.adapter(ProductDetailV1Dto.PriceDto::class.java, emptySet(), "deposit")

  private val baseUnitAdapter: JsonAdapter<ProductDetailV1Dto.UnitDto?> =
      moshi.adapter(ProductDetailV1Dto.UnitDto::class.java, emptySet(), "baseUnit")

  private val tagsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Reads one object with its keys in any order. Each variable starts null and stays null when its
   * key is absent, and a repeated key overwrites the earlier value. Example:
   * {"id":"1","sku":"A","name":"N","price":{...},"extra":5} skips extra and yields a DTO whose
   * nullable fields are all null.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.ProductDetailRecommendationProductDto {
    var id: String? = null
    var sku: String? = null
    var name: String? = null
    var quantity: Int? = null
    var maxSingleOrderQuantity: Int? = null
    var thumbnail: String? = null
    var price: ProductDetailV1Dto.PriceDto? = null
    var deposit: ProductDetailV1Dto.PriceDto? = null
    var basePrice: ProductDetailV1Dto.PriceDto? = null
    var baseUnit: ProductDetailV1Dto.UnitDto? = null
    var tags: List<String>? = null
    var productContext: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here at once with unexpectedNull, while an absent
        // field is only caught after endObject by missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> sku = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        2 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> quantity = quantityAdapter.fromJson(reader)
        4 -> maxSingleOrderQuantity = quantityAdapter.fromJson(reader)
        5 -> thumbnail = thumbnailAdapter.fromJson(reader)
        6 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        7 -> deposit = depositAdapter.fromJson(reader)
        8 -> basePrice = depositAdapter.fromJson(reader)
        9 -> baseUnit = baseUnitAdapter.fromJson(reader)
        10 -> tags = tagsAdapter.fromJson(reader)
        11 -> productContext = thumbnailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields id, sku, name and price are checked in that order, so the first absent
    // one is the one reported; nullable fields are passed through as read.
    return ProductDetailV1Dto.ProductDetailRecommendationProductDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        quantity = quantity,
        maxSingleOrderQuantity = maxSingleOrderQuantity,
        thumbnail = thumbnail,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        deposit = deposit,
        basePrice = basePrice,
        baseUnit = baseUnit,
        tags = tags,
        productContext = productContext,
    )
  }

  /**
   * Writes every key, including those whose value is null; whether a null pair appears in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter,
      value_: ProductDetailV1Dto.ProductDetailRecommendationProductDto?) {
    // Only a non-null DTO can be written; a null value throws instead of emitting JSON null.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("sku")
    idAdapter.toJson(writer, value_.sku)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value_.quantity)
    writer.name("max_single_order_quantity")
    quantityAdapter.toJson(writer, value_.maxSingleOrderQuantity)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("deposit")
    depositAdapter.toJson(writer, value_.deposit)
    writer.name("base_price")
    depositAdapter.toJson(writer, value_.basePrice)
    writer.name("base_unit")
    baseUnitAdapter.toJson(writer, value_.baseUnit)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("product_context")
    thumbnailAdapter.toJson(writer, value_.productContext)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ProductDetailV1Dto.ProductDetailRecommendationProductDto)"
}
