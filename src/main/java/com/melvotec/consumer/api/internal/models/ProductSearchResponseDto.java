/*
 * Search result model pairing a required query id, checked non-null in the constructor, with a
 * product list that may be null; note the constructor takes queryId first.
 */
package com.melvotec.consumer.api.internal.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProductSearchResponseDto {
    public final List<ProductDto> products;
    public final String queryId;
    public ProductSearchResponseDto(@Json(name = "query_id") String queryId, @Json(name = "products") List<ProductDto> products) {
        Intrinsics.checkNotNullParameter(queryId, "queryId");
        this.queryId = queryId;
        this.products = products;
    }


}
