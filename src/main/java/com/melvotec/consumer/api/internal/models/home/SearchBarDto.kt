/*
 * Marks a JSON object whose contents are all ignored; the class has no properties.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SearchBarDto
