/*
 * Converts ProductTrackingOriginDto.CollectionCard to and from JSON with Moshi, delegating each
 * field to a sub-adapter obtained from the Moshi instance. Reading fills local holders field by
 * field and rejects explicit nulls in the five required fields. It also records in a bit mask
 * which of the two optional campaign fields were present. After the object ends, a fully cleared
 * mask takes the plain constructor. Otherwise the Kotlin synthetic defaults constructor is looked
 * up once by reflection, cached, and called with the mask so absent fields get their declared
 * defaults. Writing emits all seven names in a fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import product.ProductContext

internal class ProductTrackingOriginDto_CollectionCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.CollectionCard>() {
    /**
     * The index of each name in this list is what selectName returns, and the when branches below
     * are keyed on it, so reordering the names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId", "categoryName", "listPosition",
        "productIndex", "productContext", "prismCampaignId",
        "prismCampaignName",
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "categoryId",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "listPosition")

    private val productContextAdapter: JsonAdapter<ProductContext> = moshi.adapter(
        ProductContext::class.java, emptySet(), "productContext",
    )

    private val prismCampaignAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "prismCampaignId",
    )

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads racing on
     * first use may both look it up, and either result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<ProductTrackingOriginDto.CollectionCard>? = null

    override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.CollectionCard {
        var categoryId: String? = null
        var categoryName: String? = null
        var listPosition: Int? = null
        var productIndex: Int? = null
        var productContext: ProductContext? = null
        var prismCampaignId: String? = null
        var prismCampaignName: String? = null
        // All bits set means every parameter uses its default; bit 5 is cleared when
        // prismCampaignId is read and bit 6 when prismCampaignName is read, matching their
        // parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate names are not rejected; a later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names yield -1; both the name and its value are skipped so the
                    // reader stays aligned on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    if (categoryId == null) {
                        // An explicit null is rejected here, while an absent key is reported later
                        // through missingProperty.
                        throw Util.unexpectedNull(
                            "categoryId", "categoryId", reader,
                        )
                    }
                }

                1 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull(
                            "categoryName", "categoryName", reader,
                        )
                    }
                }

                2 -> {
                    listPosition = intAdapter.fromJson(reader)
                    if (listPosition == null) {
                        throw Util.unexpectedNull(
                            "listPosition", "listPosition", reader,
                        )
                    }
                }

                3 -> {
                    productIndex = intAdapter.fromJson(reader)
                    if (productIndex == null) {
                        throw Util.unexpectedNull(
                            "productIndex", "productIndex", reader,
                        )
                    }
                }

                4 -> {
                    productContext = productContextAdapter.fromJson(reader)
                    if (productContext == null) {
                        throw Util.unexpectedNull(
                            "productContext", "productContext", reader,
                        )
                    }
                }

                5 -> {
                    prismCampaignId = prismCampaignAdapter.fromJson(reader)
                    // An explicit null is accepted for this field and still clears the bit, so the
                    // constructor receives null rather than the parameter's default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    prismCampaignName = prismCampaignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xffffff9f. Example: if only prismCampaignId is present, the
        // mask is 0xffffffdf, so the reflective path runs and prismCampaignName takes its default.
        if (mask0 == 0xffffff9f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductTrackingOriginDto.CollectionCard(
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                categoryName = categoryName ?: throw Util.missingProperty(
                    "categoryName", "categoryName", reader,
                ),
                listPosition = listPosition ?: throw Util.missingProperty(
                    "listPosition", "listPosition", reader,
                ),
                productIndex = productIndex ?: throw Util.missingProperty(
                    "productIndex", "productIndex", reader,
                ),
                productContext = productContext ?: throw Util.missingProperty(
                    "productContext", "productContext", reader,
                ),
                prismCampaignId = prismCampaignId,
                prismCampaignName = prismCampaignName,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProductTrackingOriginDto.CollectionCard> = constructorRef ?: ProductTrackingOriginDto.CollectionCard::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, ProductContext::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Required fields are checked again here because a key that never appeared leaves its
            // holder null; the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
                listPosition ?: throw Util.missingProperty("listPosition", "listPosition", reader),
                productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
                productContext ?: throw Util.missingProperty("productContext", "productContext", reader),
                prismCampaignId,
                prismCampaignName,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductTrackingOriginDto.CollectionCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("listPosition")
        intAdapter.toJson(writer, value_.listPosition)
        writer.name("productIndex")
        intAdapter.toJson(writer, value_.productIndex)
        writer.name("productContext")
        productContextAdapter.toJson(writer, value_.productContext)
        writer.name("prismCampaignId")
        prismCampaignAdapter.toJson(writer, value_.prismCampaignId)
        writer.name("prismCampaignName")
        prismCampaignAdapter.toJson(writer, value_.prismCampaignName)
        writer.endObject()
    }

    /**
     * Capacity 61 is the exact result length: 21 for the prefix, 39 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(")
        append("ProductTrackingOriginDto.CollectionCard")
        append(')')
    }
}
