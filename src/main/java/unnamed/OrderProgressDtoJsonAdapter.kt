/*
 * Converts the progress object of a tracking payload between JSON and OrderProgressDto. fromJson
 * reads each key into a local and clears a mask bit for each field that has a default. After the
 * object closes, the mask picks either the plain constructor or a reflected default-argument
 * constructor cached in constructorRef. toJson writes the five keys back in a fixed order.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderProgressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderProgressDto>() {
    /**
     * Indexes here must match the when branches in fromJson: progress 0, title 1, subtitle 2, eta
     * 3, is_partner_courier 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("progress", "title", "subtitle", "eta", "is_partner_courier")

    private val progressAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "progress")

    /**
     * Shared by title and subtitle, and typed String? so a JSON null is stored rather than
     * rejected.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val etaAdapter: JsonAdapter<EtaDto> = moshi.adapter(EtaDto::class.java, emptySet(), "eta")

    private val isPartnerCourierAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPartnerCourier")

    /**
     * Set on the first reflective lookup; Volatile makes it visible to other threads, and a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderProgressDto>? = null

    override fun fromJson(reader: JsonReader): OrderProgressDto {
        var progress: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var eta: EtaDto? = null
        // Starts as false, not null: if the key is absent its mask bit stays set, so this value is
        // passed but the constructor uses the default instead.
        var isPartnerCourier: Boolean = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    progress = progressAdapter.fromJson(reader)
                    // Rejects an explicit JSON null; a key that is absent is caught later by
                    // missingProperty.
                    if (progress == null) {
                        throw Util.unexpectedNull("progress", "progress", reader)
                    }
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    subtitle = titleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    eta = etaAdapter.fromJson(reader)
                    if (eta == null) {
                        throw Util.unexpectedNull("eta", "eta", reader)
                    }
                }
                4 -> {
                    isPartnerCourier = isPartnerCourierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPartnerCourier",
                            "is_partner_courier",
                            reader
                        )
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xFFFFFFE9 is -1 with bits 1, 2 and 4 cleared, meaning all three defaulted fields were
        // read. With only progress, eta and title present, mask is 0xFFFFFFFD and the reflective
        // branch runs.
        if (mask == 0xFFFFFFE9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return OrderProgressDto(
                progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
                title = title,
                subtitle = subtitle,
                eta = eta ?: throw Util.missingProperty("eta", "eta", reader),
                isPartnerCourier = isPartnerCourier
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<OrderProgressDto>?
        localConstructor = this.constructorRef;
        if (localConstructor == null) {
                // The trailing Int and marker select the default-argument constructor Kotlin
                // generates; the listed types must match its parameters in order or the lookup
                // throws.
                localConstructor = OrderProgressDto::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    EtaDto::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Each bit still set in mask makes the constructor use that parameter's default; bits
            // 0 and 3 are never cleared, and progress and eta are null-checked in the argument
            // list instead.
            return localConstructor.newInstance(
                progress ?: throw Util.missingProperty("progress", "progress", reader),
                title,
                subtitle,
                eta ?: throw Util.missingProperty("eta", "eta", reader),
                isPartnerCourier,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderProgressDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("eta")
        etaAdapter.toJson(writer, value.eta)
        writer.name("is_partner_courier")
        isPartnerCourierAdapter.toJson(writer, value.isPartnerCourier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderProgressDto)"
}
