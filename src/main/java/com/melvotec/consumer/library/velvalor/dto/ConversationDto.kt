/*
 * Pairs a required hash with a conversation id, read from the key id, that JSON may give as null.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConversationDto(
	@Json(name = "id")
	val conversationId: String?,

	@Json(name = "hash")
	val hash: String
)
