/*
 * Converts ProductWrapperEntity to and from a JSON object through Moshi's streaming API. Reading
 * collects each known key into a local variable and records in a bit mask whether id, the only
 * defaulted field, was present. It then picks a constructor: the regular one when id was read,
 * otherwise a synthetic Kotlin constructor that fills in the default, looked up by reflection once
 * and cached. Required fields throw unexpectedNull for an explicit null and missingProperty when
 * absent.
 */
package com.melvotec.consumer.repository.order.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ProductWrapperEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductWrapperEntity>() {
    @Volatile
    var constructorRef: Constructor<ProductWrapperEntity>? = null

    /**
     * The indexes match the branches in fromJson, from 0 for id to 6 for thumbnail. id,
     * total_price and unit_price differ from their property names.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "sku",
            "name",
            "quantity",
            "total_price",
            "unit_price",
            "thumbnail",
        )

    /**
     * This adapter is used for both nullable strings, id and thumbnail. Its type allows null, so
     * its reads are not followed by a null check.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "legacyId",
        )

    /**
     * This adapter is shared by sku and name, and each read through it is followed by a null
     * check.
     */
    val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sku",
        )

    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "quantity",
        )

    /**
     * This adapter is shared by total_price and unit_price. The name totalPrice only labels
     * errors.
     */
    val priceEntityAdapter: JsonAdapter<PriceEntity> =
        moshi.adapter(
            PriceEntity::class.java,
            emptySet(),
            "totalPrice",
        )

    override fun fromJson(reader: JsonReader): ProductWrapperEntity {
        var legacyId: String? = null
        var sku: String? = null
        var name: String? = null
        var quantity: Long? = null
        var totalPrice: PriceEntity? = null
        var unitPrice: PriceEntity? = null
        var thumbnail: String? = null
        // mask0 starts with all bits set, and bit 0 stands for legacyId. Reading id clears that
        // bit: -1 and 1.inv() gives -2, all ones except bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for id is accepted and still clears the bit, so the entity
                    // ends up holding null rather than the default.
                    legacyId = stringAdapter.fromJson(reader)
                    // A cleared bit tells the default constructor not to use the default value
                    mask0 = mask0 and 1.inv()
                }
                // A repeated key overwrites the value read earlier.
                1 ->
                    sku =
                        nonNullStringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "sku",
                                "sku",
                                reader,
                            )
                2 ->
                    name =
                        nonNullStringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                3 ->
                    quantity =
                        longAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "quantity",
                                "quantity",
                                reader,
                            )
                4 ->
                    totalPrice =
                        priceEntityAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "totalPrice",
                                "total_price",
                                reader,
                            )
                5 ->
                    unitPrice =
                        priceEntityAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "unitPrice",
                                "unit_price",
                                reader,
                            )
                // thumbnail has no default, so a missing key and an explicit null both leave it
                // null without touching the mask.
                6 -> thumbnail = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -2 means id was read, so every value is known and the regular constructor is enough. -1
        // means id never appeared, and its default must come from the synthetic constructor.
        if (mask0 == -2) {
            return ProductWrapperEntity(
                legacyId = legacyId,
                sku =
                    sku ?: throw missingProperty(
                        "sku",
                        "sku",
                        reader,
                    ),
                name =
                    name ?: throw missingProperty(
                        "name",
                        "name",
                        reader,
                    ),
                quantity =
                    quantity ?: throw missingProperty(
                        "quantity",
                        "quantity",
                        reader,
                    ),
                totalPrice =
                    totalPrice ?: throw missingProperty(
                        "totalPrice",
                        "total_price",
                        reader,
                    ),
                unitPrice =
                    unitPrice ?: throw missingProperty(
                        "unitPrice",
                        "unit_price",
                        reader,
                    ),
                thumbnail = thumbnail,
            )
        } else {
            // Defaults are applied through the synthetic constructor taking the bit mask
            val localConstructor: Constructor<ProductWrapperEntity> =
                this.constructorRef
                    ?: ProductWrapperEntity::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            PriceEntity::class.java,
                            PriceEntity::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The arguments follow the lookup above: the seven properties, then mask0, whose set
            // bit 0 makes the constructor use legacyId's default instead of the null passed, then
            // null for the marker parameter. Required fields are still checked for absence before
            // the call.
            return localConstructor.newInstance(
                legacyId,
                sku ?: throw missingProperty(
                    "sku",
                    "sku",
                    reader,
                ),
                name ?: throw missingProperty(
                    "name",
                    "name",
                    reader,
                ),
                quantity ?: throw missingProperty(
                    "quantity",
                    "quantity",
                    reader,
                ),
                totalPrice ?: throw missingProperty(
                    "totalPrice",
                    "total_price",
                    reader,
                ),
                unitPrice ?: throw missingProperty(
                    "unitPrice",
                    "unit_price",
                    reader,
                ),
                thumbnail,
                mask0,
                null,
            )
        }
    }

    /**
     * Keys are written in property order under their JSON names, so legacyId goes out as id, and
     * totalPrice and unitPrice go out as total_price and unit_price.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ProductWrapperEntity?,
    ) {
        // A null value is refused, so a caller that may pass null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("sku")
        nonNullStringAdapter.toJson(writer, value.sku)
        writer.name("name")
        nonNullStringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        longAdapter.toJson(writer, value.quantity)
        writer.name("total_price")
        priceEntityAdapter.toJson(writer, value.totalPrice)
        writer.name("unit_price")
        priceEntityAdapter.toJson(writer, value.unitPrice)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductWrapperEntity)"
}
