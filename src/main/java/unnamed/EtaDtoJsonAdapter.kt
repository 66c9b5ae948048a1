/*
 * Maps EtaDto to and from a JSON object with a single title key, read through a nullable String
 * adapter. Unknown keys are skipped. A missing title is filled by the constructor default through
 * a constructor found by reflection and cached.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EtaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EtaDto>() {
    private val options: Options = Options.of("title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<EtaDto>? = null

    override fun fromJson(reader: JsonReader): EtaDto {
        var title: String? = null
        // Bit 0 is cleared when title is read, whether its value is a string or null.
        var constructedMask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                    .also { constructedMask = constructedMask and 0xFFFFFFFE.toInt() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xFFFFFFFE means title was present, so the plain constructor receives it
        // directly.
        return if (constructedMask == 0xFFFFFFFE.toInt()) {
            EtaDto(
                title = title
            )
        } else {
            // A missing title leaves the mask at -1. The defaults constructor takes a String, the
            // int mask and the marker, and uses its default in place of the null passed in.
            val localConstructor = this.constructorRef ?:
                    EtaDto::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                title,
                constructedMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EtaDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * The capacity of 28 is 21 characters of prefix, 6 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("EtaDto").append(')')
    }
}
