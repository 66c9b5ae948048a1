/*
 * Describes a category grid with a required layoutTrackingId and an optional title,
 * CategoryLayout, button and category list. The JSON key categories holds a nested
 * CategoriesListDto, so the list itself sits one level deeper, under that DTO's own categories
 * key.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.home2.CategoryLayout

@JsonClass(generateAdapter = true)
class CategoryGridDto(
    @Json(name = "layoutTrackingId")
    val layoutTrackingId: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "layout")
    val layout: CategoryLayout?,
    @Json(name = "categories")
    val categoryList: CategoriesListDto?,
    @Json(name = "button")
    val button: ButtonDto?,
)
