/*
 * Converts ProductDetailDto.ProductListComponentDto, a titled list of recommended products, to and
 * from JSON. The content array is parsed by a List adapter built over
 * ProductDetailRecommendationProductDto, so each element goes through that type's own adapter and
 * its required-field checks. title and content must be present and non-null, while trackingType is
 * stored without a null check. toJson writes title, content and trackingType in that order.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductDetailDto_ProductListComponentDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProductDetailDto.ProductListComponentDto>() {
            /**
             * The first two keys are single words and the third is camelCase trackingType, and
             * each is matched exactly as written.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("title", "content",
                    "trackingType")
            private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                    emptySet(), "title")
            /**
             * Each element must be a full recommendation object, and an exception from one
             * element's adapter propagates out and aborts the whole list.
             */
            private val contentAdapter: JsonAdapter<List<ProductDetailDto.ProductDetailRecommendationProductDto>> =
                    moshi.adapter<List<ProductDetailDto.ProductDetailRecommendationProductDto>>(
                    Types.newParameterizedType(MutableList::class.java,
                    ProductDetailDto.ProductDetailRecommendationProductDto::class.java), emptySet(), "content")
            private val trackingTypeAdapter: JsonAdapter<String> =
                    moshi.adapter<String>(String::class.java, emptySet(), "trackingType")
            override fun fromJson(reader: JsonReader): ProductDetailDto.ProductListComponentDto {
                var title: String? = null
                var content: List<ProductDetailDto.ProductDetailRecommendationProductDto>? = null
                var trackingType: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        // A JSON null for title or content throws unexpectedNull right away.
                        0 ->
                            title = titleAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("title", "title", reader)
                        1 ->
                            content = contentAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("content", "content", reader)
                        // Unlike title and content, there is no null check here, so an absent
                        // trackingType key or a null from the adapter leaves the field null in the
                        // DTO.
                        2 -> trackingType = trackingTypeAdapter.fromJson(reader)
                        -1 -> {
                            // Unknown keys return -1 from selectName and are skipped, name and
                            // value.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // Example: {"title":"X","content":[]} yields a DTO with an empty list and a null
                // trackingType. Without content, missingProperty throws here.
                return ProductDetailDto.ProductListComponentDto(
                        title = title ?: throw Util.missingProperty("title", "title", reader),
                        content = content ?: throw Util.missingProperty("content", "content",
                                reader),
                        trackingType = trackingType
                )
            }

            override fun toJson(writer: JsonWriter, value: ProductDetailDto.ProductListComponentDto?) {
                // Null values are rejected outright and need a nullSafe() wrapper.
                if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                writer.beginObject()
                writer.name("title")
                titleAdapter.toJson(writer, value.title)
                writer.name("content")
                contentAdapter.toJson(writer, value.content)
                writer.name("trackingType")
                trackingTypeAdapter.toJson(writer, value.trackingType)
                writer.endObject()
            }

            /**
             * 62 is exactly the length of the appended text.
             */
            override fun toString(): String = buildString(62) {
                append("GeneratedJsonAdapter(ProductDetailDto.ProductListComponentDto)")
            }
        }
