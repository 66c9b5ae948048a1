/*
 * Lets Moshi read a DtoList of any element type while tolerating bad elements. The factory claims
 * only parameterized DtoList types and wraps the adapter Moshi resolves for the element type. Each
 * array element is parsed from a peeked copy of the reader, then skipped on the original, so an
 * element that throws JsonDataException is logged and dropped while the rest still load. Writing
 * is not supported.
 */
package app.json.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.crash.logException
import com.squareup.moshi.JsonDataException
import timber.log.Timber
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ItemListAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null tells Moshi this factory does not handle the type, so it moves on to the
        // next factory.
        if (Types.getRawType(type) != DtoList::class.java) return null

        // A raw DtoList has no type argument to read an element type from, so it is left to other
        // factories.
        return when (type) {
            is ParameterizedType -> {
                ItemListJsonAdapter<Any>(elementAdapter = moshi.adapter(type.actualTypeArguments[0]))
            }
            else -> null
        }
    }

    class ItemListJsonAdapter<T>(
        private val elementAdapter: JsonAdapter<T>,
    ) : JsonAdapter<DtoList<T>>() {

        override fun fromJson(reader: JsonReader) = DtoList(ArrayList<T>().apply {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Items are read from a copy so that a malformed one can still be skipped on the original reader.
                    val clonedReader: JsonReader = reader.peekJson()
                    // An element that parses to null is not added, so the list can end up shorter
                    // than the JSON array.
                    elementAdapter.fromJson(clonedReader)?.let { add(it) }
                } catch (e: JsonDataException) {
                    Timber.e(e, "Found bad item in a list")
                    logException(e)
                }

                // This runs whether or not parsing succeeded, because peekJson leaves the original
                // reader on the same element. Skipping here is what moves the reader to the next
                // element.
                reader.skipValue()
            }
            reader.endArray()
        })

        override fun toJson(writer: JsonWriter, value: DtoList<T>?): Unit =
            throw UnsupportedOperationException("This adapter is only used to deserialize objects")
    }
}
