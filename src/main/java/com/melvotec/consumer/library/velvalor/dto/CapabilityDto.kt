/*
 * Holds one named capability read from JSON: an enabled flag, a version string and a list of
 * PropertyDto entries, all required.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CapabilityDto(

	@Json(name = "name")
	val name: String,

	@Json(name = "enabled")
	val enabled: Boolean,

	@Json(name = "version")
	val version: String,

	@Json(name = "properties")
	val properties: List<PropertyDto>
)
