package app.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * ProductContext in JSON is its payload alone, the plain string the backend sends as a product's
 * productContext (ProductStubDto, ProductDetailDto, ProductTrackingOriginDto.ProductDetail) and that
 * the mappers wrap with ProductContext(payload). A context without payload is written as null even
 * where nulls are not written, so a required context reads back as ProductContext(null) rather than
 * as a missing field; an absent context stays absent.
 */
class ProductContextAdapter : JsonAdapter<ProductContext>() {

    override fun fromJson(reader: JsonReader): ProductContext {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<String>().let { ProductContext(it) }
        }
        return ProductContext(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: ProductContext?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        val payload = value.payload
        if (payload == null) {
            val serializeNulls = writer.serializeNulls
            writer.serializeNulls = true
            writer.nullValue()
            writer.serializeNulls = serializeNulls
            return
        }
        writer.value(payload)
    }
}
