package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.analytics.source.NavigationSource

/**
 * Determines the origin of a category tracking event, including the type of source (e.g.,HOME, SEARCH)
 * and additional metadata about that origin.
 */
sealed class CategoryTrackingOriginDto(@Json(name = "type") val type: String) {

    /**
     * The adapters below never read or write type; each subclass fixes it through its constructor.
     */
    @JsonClass(generateAdapter = true)
    /**
     * Represents the Home source with the associated category ID.
     */
    data class Home(val categoryId: String) : CategoryTrackingOriginDto(NavigationSource.HOME.type)

    @JsonClass(generateAdapter = true)
    /**
     * Represents a search source with an associated category ID.
     */
    data class Search(val categoryId: String) : CategoryTrackingOriginDto(NavigationSource.SEARCH.type)

    @JsonClass(generateAdapter = true)
    /**
     * Represents a story slide source with an associated category ID.
     */
    data class StorySlide(val categoryId: String) : CategoryTrackingOriginDto(NavigationSource.STORY_SLIDE.type)

    /**
     * A plain class with no fields, so two DeepLink instances never compare equal.
     */
    @JsonClass(generateAdapter = true)
    /**
     * Represents a deep link source without additional metadata.
     */
    class DeepLink : CategoryTrackingOriginDto(NavigationSource.DEEPLINK.type)

    @JsonClass(generateAdapter = true)
    /**
     * Represents a parent category selection source with an ID and title.
     */
    data class ParentCategorySelect(
        val parentCategoryId: String,
        val parentCategoryTitle: String
    ) : CategoryTrackingOriginDto(NavigationSource.PARENT_CATEGORY_SELECT.type)

    /**
     * All four strings are non-null, so both the parent and the subcategory details must be
     * present.
     */
    @JsonClass(generateAdapter = true)
    /**
     * Represents a subcategory selection source with parent category details and subcategory details.
     */
    data class SubCategorySelect(
        val parentCategoryId: String,
        val parentCategoryTitle: String,
        val subCategoryId: String,
        val subCategoryTitle: String
    ) : CategoryTrackingOriginDto(NavigationSource.SUB_CATEGORY_SELECT.type)
}
