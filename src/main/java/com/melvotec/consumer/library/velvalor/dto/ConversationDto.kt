package com.melvotec.consumer.library.velvalor.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * JSON "id" fills conversationId and may be null; hash is required.
 */
@JsonClass(generateAdapter = true)
class ConversationDto(
	@Json(name = "id")
	val conversationId: String?,

	@Json(name = "hash")
	val hash: String
)
