/*
 * Converts DeliveryDto to and from a JSON object with the keys user_events, pdt_in_minutes and
 * eta_in_minutes, passing each value to an adapter taken from the Moshi instance. fromJson records
 * in a bit mask which keys appeared. When all three appeared it calls the plain constructor;
 * otherwise it calls a defaults constructor that it finds by reflection once and then caches.
 * toJson writes all three keys every time.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeliveryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryDto>() {
    private val options: Options = Options.of("user_events", "pdt_in_minutes",
            "eta_in_minutes")

    private val nullableDeliveryUserEventsDtoAdapter:
            JsonAdapter<DeliveryUserEventsDto?> = moshi.adapter(DeliveryUserEventsDto::class.java,
            emptySet(), "userEvents")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "pdtInMinutes")

    @Volatile
    private var constructorRef: Constructor<DeliveryDto>? = null

    override fun fromJson(reader: JsonReader): DeliveryDto {
        var userEvents: DeliveryUserEventsDto? = null
        var pdtInMinutes: Int? = null
        var etaInMinutes: Int? = null
        // Every bit starts set, and reading key i clears bit i, so a bit still set marks a
        // property that should take its constructor default; an explicit JSON null still clears
        // the bit.
        var constructedMask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userEvents = nullableDeliveryUserEventsDtoAdapter.fromJson(reader)
                    .also { constructedMask = constructedMask and 0xFFFFFFFE.toInt() }
                1 -> pdtInMinutes = nullableIntAdapter.fromJson(reader)
                    .also { constructedMask = constructedMask and 0xFFFFFFFD.toInt() }
                2 -> etaInMinutes = nullableIntAdapter.fromJson(reader)
                    .also { constructedMask = constructedMask and 0xFFFFFFFB.toInt() }
                -1 -> {
                    // selectName returns -1 for any name not in options, so that name and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three bits cleared the mask is 0xFFFFFFF8, so every value came from JSON and
        // the plain constructor is enough.
        return if (constructedMask == 0xFFFFFFF8.toInt()) {
            DeliveryDto(
                userEvents = userEvents,
                pdtInMinutes = pdtInMinutes,
                etaInMinutes = etaInMinutes
            )
        } else {
            // Finds Kotlin's default-arguments constructor (the properties, then the int mask,
            // then the marker). For JSON holding only eta_in_minutes the mask is 0xFFFFFFFB, so
            // userEvents and pdtInMinutes take their defaults.
            val localConstructor = this.constructorRef ?:
                    DeliveryDto::class.java.getDeclaredConstructor(
                    DeliveryUserEventsDto::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                userEvents,
                pdtInMinutes,
                etaInMinutes,
                constructedMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_events")
        nullableDeliveryUserEventsDtoAdapter.toJson(writer, value.userEvents)
        writer.name("pdt_in_minutes")
        nullableIntAdapter.toJson(writer, value.pdtInMinutes)
        writer.name("eta_in_minutes")
        nullableIntAdapter.toJson(writer, value.etaInMinutes)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length: 21 characters of prefix, 11 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeliveryDto").append(')')
    }
}
