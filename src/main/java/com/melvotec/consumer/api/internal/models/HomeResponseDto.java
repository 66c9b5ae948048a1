/*
 * Top-level home response holding the ordered list of sections; the constructor throws on a null
 * list, while an empty list is accepted.
 */
package com.melvotec.consumer.api.internal.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class HomeResponseDto {
    public final List<DynamicHomeResponseSectionDto> sections;
    public HomeResponseDto(@Json(name = "sections") List<DynamicHomeResponseSectionDto> sections) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        this.sections = sections;
    }


}
