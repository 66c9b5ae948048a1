/*
 * Reads and writes DeliveryUserEventsDto as a JSON object with the single key orderTrackingViewed
 * and hands its value to the nested event adapter. fromJson skips any other key. A one-bit mask
 * then chooses between the plain constructor and the cached defaults constructor.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeliveryUserEventsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryUserEventsDto>() {
    private val options: Options = Options.of("orderTrackingViewed")

    private val nullableOrderTrackingViewedUserEventDtoAdapter:
            JsonAdapter<OrderTrackingViewedUserEventDto?> =
            moshi.adapter(OrderTrackingViewedUserEventDto::class.java, emptySet(),
            "orderTrackingViewed")

    @Volatile
    private var constructorRef: Constructor<DeliveryUserEventsDto>? = null

    override fun fromJson(reader: JsonReader): DeliveryUserEventsDto {
        var orderTrackingViewed: OrderTrackingViewedUserEventDto? = null
        // Bit 0 stays set until orderTrackingViewed is read, and reading it clears the bit even
        // when the value is JSON null.
        var constructedMask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderTrackingViewed =
                        nullableOrderTrackingViewedUserEventDtoAdapter.fromJson(reader)
                            .also { constructedMask = constructedMask and 0xFFFFFFFE.toInt() }
                -1 -> {
                    // Names that are not in options select -1, and both the name and its value are
                    // skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xFFFFFFFE means the key appeared, so its value goes straight to the
        // constructor.
        return if (constructedMask == 0xFFFFFFFE.toInt()) {
            DeliveryUserEventsDto(
                orderTrackingViewed = orderTrackingViewed
            )
        } else {
            // When the key is missing the mask stays at -1, and that set bit tells the defaults
            // constructor to use the default in place of the null passed in; the lookup is cached
            // in constructorRef.
            val localConstructor = this.constructorRef ?:
                    DeliveryUserEventsDto::class.java.getDeclaredConstructor(
                    OrderTrackingViewedUserEventDto::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                orderTrackingViewed,
                constructedMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryUserEventsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderTrackingViewed")
        nullableOrderTrackingViewedUserEventDtoAdapter.toJson(writer, value.orderTrackingViewed)
        writer.endObject()
    }

    /**
     * The capacity of 43 is 21 characters of prefix, 21 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeliveryUserEventsDto").append(')')
    }
}
