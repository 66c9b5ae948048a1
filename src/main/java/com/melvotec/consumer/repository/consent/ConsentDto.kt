/*
 * Moshi-mapped consent payload holding three category flags and a destination behaviour string,
 * each with a default that applies when its key is absent.
 */
package com.melvotec.consumer.repository.consent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentDto(
    @Json(name = "categoryPreferences")
    val categoryPreferences: CategoryPrefs,
    @Json(name = "defaultDestinationBehavior")
    val defaultDestinationBehavior: String = "disable",
) {
    @JsonClass(generateAdapter = true)
    data class CategoryPrefs(
        @Json(name = "advertising")
        val advertising: Boolean = false,
        @Json(name = "functional")
        val functional: Boolean = false,
        @Json(name = "marketingAndAnalytics")
        val marketingAndAnalytics: Boolean = false,
    )
}
