/*
 * Serializes VoucherRequestDto as {"voucher_code": ...} and reads it back. The code is required on
 * both paths: fromJson fails on a null or missing code, and the DTO constructor already rules out
 * a null field before toJson runs.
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

public final class VoucherRequestDtoJsonAdapter extends JsonAdapter<VoucherRequestDto> {
    public final JsonReader.Options options = JsonReader.Options.of("voucher_code");
    public final JsonAdapter<String> voucherCodeAdapter;

    public VoucherRequestDtoJsonAdapter(Moshi moshi) {
        this.voucherCodeAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "voucherCode");
    }

    @Override
    public VoucherRequestDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String voucherCode = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    voucherCode = this.voucherCodeAdapter.fromJson(reader);

                    // A present key holding JSON null fails here with the reader's path, while an
                    // absent key is caught after endObject. A repeated key keeps the last value,
                    // since each occurrence overwrites the local.
                    if (voucherCode == null) {
                        throw Util.unexpectedNull("voucherCode", "voucher_code", reader);
                    }
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        if (voucherCode != null) {
            return new VoucherRequestDto(voucherCode);
        }
        throw Util.missingProperty("voucherCode", "voucher_code", reader);
    }

    @Override
    public void toJson(JsonWriter writer, VoucherRequestDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only a null DTO is rejected here; the code itself needs no check, because the
        // constructor refused null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("voucher_code");
        this.voucherCodeAdapter.toJson(writer, value.voucherCode);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VoucherRequestDto)";
    }

}
