/*
 * Reads and writes PaymentGatewayDto JSON with the keys "name", "client_api_key" and "config", all
 * as strings. Only "name" is enforced: fromJson throws if it is JSON null or absent. The other two
 * pass through as null when they are null or missing. Two String adapters are resolved, and one of
 * them serves both optional keys in reading and writing.
 */
package com.melvotec.consumer.api.internal.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentGatewayDtoJsonAdapter extends JsonAdapter<PaymentGatewayDto> {
    public final JsonReader.Options options = JsonReader.Options.of("name", "client_api_key", "config");
    /**
     * Used only for "name"; fromJson turns its null results into errors.
     */
    public final JsonAdapter<String> nameAdapter;
    // Shared by the nullable "client_api_key" and "config" properties.
    public final JsonAdapter<String> clientApiKeyAdapter;

    /**
     * Both lookups ask for the same type with no qualifiers; the labels differ only for the text
     * of a lookup error.
     */
    public PaymentGatewayDtoJsonAdapter(Moshi moshi) {
        this.nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.clientApiKeyAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "clientApiKey");
    }

    @Override
    public PaymentGatewayDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String name = null;
        String clientApiKey = null;
        String config = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    name = this.nameAdapter.fromJson(reader);

                    // A present but null name fails here with the JSON path, while an absent name
                    // fails only after the object closes, at the missingProperty throw below.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    continue;
                case 1:
                    // No null check: a JSON null and a missing key both leave clientApiKey null,
                    // which the DTO constructor accepts.
                    clientApiKey = this.clientApiKeyAdapter.fromJson(reader);
                    continue;
                case 2:
                    // config reuses the client_api_key adapter, so replacing that adapter field
                    // changes how both keys are read.
                    config = this.clientApiKeyAdapter.fromJson(reader);
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // Example: {"name":"x","extra":{}} gives name "x" with both other fields null, and
        // {"config":"y"} throws missingProperty for name.
        if (name != null) {
            return new PaymentGatewayDto(name, clientApiKey, config);
        }
        throw Util.missingProperty("name", "name", reader);
    }

    @Override
    public void toJson(JsonWriter writer, PaymentGatewayDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("name");
        this.nameAdapter.toJson(writer, value.name);
        writer.name("client_api_key");
        this.clientApiKeyAdapter.toJson(writer, value.clientApiKey);
        writer.name("config");
        // As in reading, the shared adapter writes config, and nulls for the two optional keys are
        // handed to it as they are.
        this.clientApiKeyAdapter.toJson(writer, value.config);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PaymentGatewayDto)";
    }

}
