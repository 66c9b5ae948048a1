/*
 * Writes MapDataDto as a JSON object with five keys and parses it back. Reading clears one mask
 * bit for each key seen. map_enabled goes through a Boolean adapter and must not be null, while
 * the message and the three coordinate keys accept null. If every key appeared the plain
 * constructor is called; otherwise a cached defaults constructor fills in the missing ones.
 */
package unnamed

import com.melvotec.consumer.api.internal.models.CoordinateDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MapDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MapDataDto>() {
    private val options: Options = Options.of("map_enabled", "location_unavailable_message",
            "hub_coordinates", "rider_coordinates", "user_coordinates")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "mapEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "locationUnavailableMessage")

    /**
     * This one adapter serves all three coordinate keys, so hub, rider and user coordinates share
     * the same CoordinateDto conversion.
     */
    private val nullableCoordinateDtoAdapter: JsonAdapter<CoordinateDto?> =
            moshi.adapter(CoordinateDto::class.java, emptySet(), "hubCoordinates")

    @Volatile
    private var constructorRef: Constructor<MapDataDto>? = null

    override fun fromJson(reader: JsonReader): MapDataDto {
        // These starting values matter only when a key is absent, and in that case the defaults
        // constructor replaces them.
        var mapEnabled: Boolean = false
        var locationUnavailableMessage: String? = null
        var hubCoordinates: CoordinateDto? = null
        var riderCoordinates: CoordinateDto? = null
        var userCoordinates: CoordinateDto? = null
        var constructedMask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // mapEnabled is non-null, so a null result is reported with both the property
                    // name and the JSON key name instead of being passed on.
                    val reader1 = booleanAdapter.fromJson(reader)
                    if (reader1 == null) {
                        throw Util.unexpectedNull("mapEnabled", "map_enabled", reader)
                    } else {
                        mapEnabled = reader1
                        constructedMask = constructedMask and 0xFFFFFFFE.toInt()
                    }
                }
                1 -> locationUnavailableMessage = nullableStringAdapter.fromJson(reader)
                    .also { constructedMask = constructedMask and 0xFFFFFFFD.toInt() }
                2 -> hubCoordinates = nullableCoordinateDtoAdapter.fromJson(reader)
                    .also { constructedMask = constructedMask and 0xFFFFFFFB.toInt() }
                3 -> riderCoordinates = nullableCoordinateDtoAdapter.fromJson(reader)
                    .also { constructedMask = constructedMask and 0xFFFFFFF7.toInt() }
                4 -> userCoordinates = nullableCoordinateDtoAdapter.fromJson(reader)
                    .also { constructedMask = constructedMask and 0xFFFFFFEF.toInt() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Five cleared low bits give 0xFFFFFFE0, and any key that is missing keeps its bit set.
        return if (constructedMask == 0xFFFFFFE0.toInt()) {
            MapDataDto(
                mapEnabled = mapEnabled,
                locationUnavailableMessage = locationUnavailableMessage,
                hubCoordinates = hubCoordinates,
                riderCoordinates = riderCoordinates,
                userCoordinates = userCoordinates
            )
        } else {
            // The parameter types must match the DTO in order: a primitive boolean, a String and
            // three CoordinateDto, then the int mask and the marker. With only map_enabled and
            // rider_coordinates present the mask is 0xFFFFFFF6, so the message and the hub and
            // user coordinates take their defaults.
            val localConstructor = this.constructorRef ?:
                    MapDataDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, CoordinateDto::class.java,
                    CoordinateDto::class.java, CoordinateDto::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                mapEnabled,
                locationUnavailableMessage,
                hubCoordinates,
                riderCoordinates,
                userCoordinates,
                constructedMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MapDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("map_enabled")
        // mapEnabled is always a real boolean, so this key never carries null on output.
        booleanAdapter.toJson(writer, value.mapEnabled)
        writer.name("location_unavailable_message")
        nullableStringAdapter.toJson(writer, value.locationUnavailableMessage)
        writer.name("hub_coordinates")
        nullableCoordinateDtoAdapter.toJson(writer, value.hubCoordinates)
        writer.name("rider_coordinates")
        nullableCoordinateDtoAdapter.toJson(writer, value.riderCoordinates)
        writer.name("user_coordinates")
        nullableCoordinateDtoAdapter.toJson(writer, value.userCoordinates)
        writer.endObject()
    }

    /**
     * The capacity of 32 is 21 characters of prefix, 10 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MapDataDto").append(')')
    }
}
