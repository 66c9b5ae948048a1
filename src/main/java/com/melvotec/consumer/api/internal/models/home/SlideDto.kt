/*
 * Holds one story slide, with separate nullable fields for a video, image or products slide, each
 * of which may be absent or null in JSON.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SlideDto(
    @Json(name = "videoSlide") val videoSlide: VideoSlideDto?,
    @Json(name = "imageSlide") val imageSlide: ImageSlideDto?,
    @Json(name = "productsSlide") val productsSlide: ProductsSlideDto?,
)
