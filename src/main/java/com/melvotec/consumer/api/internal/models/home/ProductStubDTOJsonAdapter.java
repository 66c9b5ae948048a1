/*
 * Converts between JSON objects and ProductStubDTO, reading only the "sku" key and skipping every
 * other key. The constructor builds the name table and looks up a String adapter once, and read
 * and write both reuse them. read matches each key against that table by index and hands the value
 * to the String adapter. It builds the DTO only after the object closes. write emits an object
 * with the single "sku" field and refuses a null DTO.
 */
package com.melvotec.consumer.api.internal.models.home;

import io.EmptySetHolder;

import java.io.IOException;

import json.AdapterRegistry;
import json.JsonInput;
import json.JsonOutput;
import json.JsonTypeAdapter;

import jsonerrors.JsonErrors;

import kotlinsupport.Checks;

public final class ProductStubDTOJsonAdapter extends JsonTypeAdapter<ProductStubDTO> {

    public final JsonInput.Names options;

    /**
     * Fetched once in the constructor and shared by read and write.
     */
    public final JsonTypeAdapter<String> stringAdapter;

    @Override
    public ProductStubDTO read(JsonInput reader) throws IOException {
        Checks.checkParameterNotNull(reader, "reader");
        reader.beginObject();
        String sku = null;
        while (reader.hasNext()) {
            // A key that is not in options yields -1, and both its name and value are skipped so
            // the reader stays aligned on the next key.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    sku = stringAdapter.read(reader);
                    // A JSON null for sku is rejected at once rather than treated as an absent
                    // key.
                    if (sku == null) {
                        throw JsonErrors.unexpectedNull("sku", "sku", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Reached when the object had no sku key at all. If the key appears twice, the last value
        // read wins.
        if (sku == null) {
            throw JsonErrors.missingProperty("sku", "sku", reader);
        }
        return new ProductStubDTO(sku);
    }

    @Override
    public void write(JsonOutput writer, ProductStubDTO value_) throws IOException {
        Checks.checkParameterNotNull(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("sku");
        stringAdapter.write(writer, value_.sku);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(35);
        String text = builder.append("GeneratedJsonAdapter(ProductStubDTO)").toString();
        Checks.checkNotNullValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    public ProductStubDTOJsonAdapter(AdapterRegistry moshi) {
        super();
        Checks.checkParameterNotNull(moshi, "moshi");
        this.options = JsonInput.Names.of("sku");
        this.stringAdapter = moshi.adapter(String.class, EmptySetHolder.INSTANCE, "sku");
    }
}
