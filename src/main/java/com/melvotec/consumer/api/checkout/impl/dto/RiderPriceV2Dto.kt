package com.melvotec.consumer.api.checkout.impl.dto

import app.typeinfo.JsonClass

@JsonClass(generateAdapter = true)
class RiderPriceV2Dto(val centAmount: Int, val currency: String)
