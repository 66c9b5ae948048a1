/*
 * Reads and writes HomeResponseDto, whose single key "sections" is required and must be non-null.
 * fromJson decodes the array through a List adapter, which uses the DynamicHomeResponseSectionDto
 * adapter for each element, and unknown keys are skipped.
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

public final class HomeResponseDtoJsonAdapter extends JsonAdapter<HomeResponseDto> {
    public final JsonReader.Options options = JsonReader.Options.of("sections");
    public final JsonAdapter<List<DynamicHomeResponseSectionDto>> sectionsAdapter;

    public HomeResponseDtoJsonAdapter(Moshi moshi) {
        // The parameterized type keeps the element type at runtime, which a plain List.class
        // lookup would lose, so Moshi can pick the section adapter for each element.
        this.sectionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, DynamicHomeResponseSectionDto.class), EmptySet.INSTANCE, "sections");
    }

    @Override
    public HomeResponseDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        List<DynamicHomeResponseSectionDto> sections = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    sections = this.sectionsAdapter.fromJson(reader);
                    // Two failure paths are kept apart. A present key holding JSON null throws
                    // here at once, naming the reader's path. An absent key reaches
                    // missingProperty only after the whole object has been read. An empty array []
                    // is neither case and yields an empty list.
                    if (sections == null) {
                        throw Util.unexpectedNull("sections", "sections", reader);
                    }
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        if (sections != null) {
            return new HomeResponseDto(sections);
        }
        throw Util.missingProperty("sections", "sections", reader);
    }

    @Override
    public void toJson(JsonWriter writer, HomeResponseDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("sections");
        this.sectionsAdapter.toJson(writer, value.sections);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HomeResponseDto)";
    }

}
