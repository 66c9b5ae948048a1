/*
 * Reads and writes ProductPlacementTracking as JSON with Moshi. It uses a string adapter for id
 * and title, an int adapter for index, and a nullable string adapter for the two optional fields.
 * fromJson stores each known key in a local and throws on a null or missing required field. It
 * also records in a bit mask which optional keys were seen. When both were seen it calls the
 * constructor directly; otherwise it calls the synthetic defaults constructor through reflection,
 * looked up once and cached in constructorRef, so absent fields take their declared defaults.
 */
package com.melvotec.consumer.util.tracker.helper

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.IntFieldBinder
import unnamed.ScaleUpdater

public class ProductPlacementTrackingJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductPlacementTracking>() {
    /**
     * The order here fixes the indices returned by selectName: id is 0, title 1, index 2,
     * trackingId 3 and swimlaneName 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "index", "trackingId", "swimlaneName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "index",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "trackingId",
        )

    /**
     * Holds the reflected defaults constructor once it is found. Volatile makes a stored value
     * visible to other threads, and if two threads race, each simply looks it up and stores an
     * equal result.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPlacementTracking>? = null

    override fun fromJson(reader: JsonReader): ProductPlacementTracking {
        var id: String? = null
        var title: String? = null
        var index: Int? = null
        var trackingId: String? = null
        var swimlaneName: String? = null
        reader.beginObject()
        // Every bit starts set, meaning use the default; bits 3 and 4 match the parameter
        // positions of trackingId and swimlaneName and are cleared when those keys are read.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                2 -> {
                    index = intAdapter.fromJson(reader)
                    if (index == null) {
                        throw Util.unexpectedNull("index", "index", reader)
                    }
                }

                3 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 even when the JSON value is null, so an explicit null counts as
                    // supplied and is passed through rather than defaulted.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    swimlaneName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Both optional bits cleared gives 0xffffffff and 0xfffffff7 and 0xffffffef, which equals
        // 0xffffffe7, so every argument is known and reflection is not needed.
        if (mask == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductPlacementTracking(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                index = index ?: throw Util.missingProperty("index", "index", reader),
                trackingId = trackingId,
                swimlaneName = swimlaneName,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<ProductPlacementTracking>? = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the five properties, then the int mask, then a
                // marker argument, which is why the parameter list ends with an int and
                // DEFAULT_CONSTRUCTOR_MARKER.
                localConstructor =
                    ProductPlacementTracking::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            // Set bits in mask tell the constructor which arguments to replace with defaults. If
            // only trackingId was in the JSON, mask is 0xfffffff7; bit 4 is still set, so
            // swimlaneName gets its default of null.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                index ?: throw Util.missingProperty("index", "index", reader),
                trackingId,
                swimlaneName,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        tracking: ProductPlacementTracking?,
    ) {
        // A null value throws rather than being written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (tracking == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, tracking.id)
        writer.name("title")
        stringAdapter.toJson(writer, tracking.title)
        writer.name("index")
        IntFieldBinder.bind(tracking.index, intAdapter, writer, "trackingId")
        nullableStringAdapter.toJson(writer, tracking.trackingId)
        writer.name("swimlaneName")
        nullableStringAdapter.toJson(writer, tracking.swimlaneName)
        writer.endObject()
    }

    public override fun toString(): String =
        ScaleUpdater.buildString(46, "GeneratedJsonAdapter(ProductPlacementTracking)")
}
