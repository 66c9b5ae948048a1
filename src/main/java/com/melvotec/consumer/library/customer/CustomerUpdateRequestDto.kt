package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

@JsonClass(generateAdapter = true)
class CustomerUpdateRequestDto(
    @Json(name = "action") val action: ActionDto
)
