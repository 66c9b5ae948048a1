package com.melvotec.consumer.library.velvalor.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * All four fields are required; properties may be empty but not null.
 */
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
