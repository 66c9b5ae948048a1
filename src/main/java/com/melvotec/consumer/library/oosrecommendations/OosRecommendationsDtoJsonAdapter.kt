/*
 * Converts between JSON objects and OosRecommendationsDto with Moshi, using delegate adapters
 * resolved once from the Moshi instance at construction. fromJson walks the object's names through
 * a prebuilt options table and keeps the last value seen for each of the four fields. It builds
 * the DTO only after the object closes. All four fields are required: an explicit JSON null throws
 * at once, while an absent key throws after endObject. toJson writes the four keys in a fixed
 * order and refuses a null value.
 */
package com.melvotec.consumer.library.oosrecommendations

import app.json.adapter.DtoList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.ProductDto

/**
 * GeneratedJsonAdapter for [OosRecommendationsDto].
 */
public class OosRecommendationsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OosRecommendationsDto>() {
  /**
   * The index of each name here is the case number selectName returns in fromJson, so reordering
   * this list would misroute fields; the snake_case key oos_product feeds the oosProduct property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "oos_product", "recommendations")

  /**
   * Shared by title and description; the last argument only names the property in Moshi's lookup
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val oosProductAdapter: JsonAdapter<OosProductDto> = moshi.adapter(OosProductDto::class.java,
      emptySet(), "oosProduct")

  /**
   * Built from a parameterized type so Moshi resolves an adapter for DtoList of ProductDto rather
   * than for the raw DtoList class.
   */
  private val recommendationsAdapter: JsonAdapter<DtoList<ProductDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
      emptySet(), "recommendations")

  /**
   * Capacity 43 is the exact result length: 21 characters for the prefix, 21 for
   * OosRecommendationsDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OosRecommendationsDto").append(')') }

  public override fun fromJson(reader: JsonReader): OosRecommendationsDto {
    var title: String? = null
    var description: String? = null
    var oosProduct: OosProductDto? = null
    var recommendations: DtoList<ProductDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        1 -> {
            description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                "description", reader)
        }
        2 -> {
            oosProduct = oosProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oosProduct",
                "oos_product", reader)
        }
        3 -> {
            recommendations = recommendationsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("recommendations", "recommendations", reader)
        }
        -1 -> {
            // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so absence is reported only once the whole object has been consumed;
    // checks follow argument order, e.g. an object holding only title fails on description.
    return OosRecommendationsDto(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      description = description ?: throw Util.missingProperty("description", "description",
          reader),
      oosProduct = oosProduct ?: throw Util.missingProperty("oosProduct", "oos_product", reader),
      recommendations = recommendations ?: throw Util.missingProperty("recommendations",
          "recommendations", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: OosRecommendationsDto?) {
    // Callers that need to serialize null must wrap this adapter with nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("description")
    stringAdapter.toJson(writer, `value`.description)
    writer.name("oos_product")
    oosProductAdapter.toJson(writer, `value`.oosProduct)
    writer.name("recommendations")
    recommendationsAdapter.toJson(writer, `value`.recommendations)
    writer.endObject()
  }
}
