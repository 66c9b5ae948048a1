/*
 * Converts CancelSubscriptionRequest to and from JSON while keeping the class's constructor
 * defaults for any key missing from the input. fromJson records in a bit mask which keys it saw.
 * If all three were seen, it calls the plain constructor. Otherwise it uses reflection to call the
 * Kotlin defaults constructor, which takes the mask and fills in each unseen parameter. That
 * constructor is looked up once and cached. toJson writes all three keys.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CancelSubscriptionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelSubscriptionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "reasonId",
            "reasonDetails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reasonId")

    @Volatile
    private var constructorRef: Constructor<CancelSubscriptionRequest>? = null

    override fun fromJson(reader: JsonReader): CancelSubscriptionRequest {
        var status: String? = null
        var reasonId: String? = null
        var reasonDetails: String? = null
        // The mask starts with every bit set. Bit 0 is status, bit 1 is reasonId and bit 2 is
        // reasonDetails. Reading a key clears its bit, so a bit that is still set marks a
        // parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    reasonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reasonDetails = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, meaning all three keys appeared. For
        // example, reading only status leaves 0xfffffffe, so the reflective path runs and reasonId
        // and reasonDetails take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CancelSubscriptionRequest(
                status = status as String,
                reasonId = reasonId,
                reasonDetails = reasonDetails
            )
        } else {
            // When status was absent, null fills its slot and the set bit 0 makes the constructor
            // use canceled instead.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                CancelSubscriptionRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status,
                reasonId,
                reasonDetails,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancelSubscriptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("reasonId")
        nullableStringAdapter.toJson(writer, value_.reasonId)
        writer.name("reasonDetails")
        nullableStringAdapter.toJson(writer, value_.reasonDetails)
        writer.endObject()
    }

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CancelSubscriptionRequest").append(')') }
}
