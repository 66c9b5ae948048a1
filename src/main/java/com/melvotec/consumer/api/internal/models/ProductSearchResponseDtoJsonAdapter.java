/*
 * Reads and writes ProductSearchResponseDto from an object with "query_id" and "products". The
 * query id is mandatory and must be non-null. The products list is optional and is decoded through
 * a List adapter whose element adapter handles each ProductDto. Unknown keys are skipped, and
 * toJson writes both keys in a fixed order.
 */
package com.melvotec.consumer.api.internal.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSearchResponseDtoJsonAdapter extends JsonAdapter<ProductSearchResponseDto> {
    public final JsonReader.Options options = JsonReader.Options.of("query_id", "products");
    public final JsonAdapter<String> queryIdAdapter;
    public final JsonAdapter<List<ProductDto>> productsAdapter;

    public ProductSearchResponseDtoJsonAdapter(Moshi moshi) {
        this.queryIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "queryId");
        // The parameterized List type carries ProductDto as the element type, so each array
        // element is decoded by the ProductDto adapter.
        this.productsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ProductDto.class), EmptySet.INSTANCE, "products");
    }

    @Override
    public ProductSearchResponseDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String queryId = null;
        List<ProductDto> products = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    queryId = this.queryIdAdapter.fromJson(reader);

                    if (queryId == null) {
                        // The error names both the Java property queryId and the JSON key
                        // query_id, so the message can be traced from either side of the mapping.
                        throw Util.unexpectedNull("queryId", "query_id", reader);
                    }
                    continue;
                case 1:
                    // Unlike query_id this value is not checked: a JSON null or an absent key
                    // leaves products null rather than an empty list, so callers must treat null
                    // apart from [].
                    products = this.productsAdapter.fromJson(reader);
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // Example: {"products":[]} reads the list but then throws missingProperty because query_id
        // never appeared, while {"query_id":"q"} returns a DTO with products null.
        if (queryId != null) {
            return new ProductSearchResponseDto(queryId, products);
        }
        throw Util.missingProperty("queryId", "query_id", reader);
    }

    @Override
    public void toJson(JsonWriter writer, ProductSearchResponseDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("query_id");
        this.queryIdAdapter.toJson(writer, value.queryId);
        writer.name("products");
        this.productsAdapter.toJson(writer, value.products);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ProductSearchResponseDto)";
    }

}
