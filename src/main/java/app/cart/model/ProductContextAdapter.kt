package app.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * ProductContext in JSON is its payload alone, the plain string the backend sends as a product's
 * productContext (ProductStubDto, ProductDetailDto, ProductTrackingOriginDto.ProductDetail) and that
 * the mappers wrap with ProductContext(payload). A JSON null reads as null.
 */
class ProductContextAdapter : JsonAdapter<ProductContext>() {

    override fun fromJson(reader: JsonReader): ProductContext? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        return ProductContext(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: ProductContext?) {
        writer.value(value?.payload)
    }
}
