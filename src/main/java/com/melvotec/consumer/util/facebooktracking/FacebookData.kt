package com.melvotec.consumer.util.facebooktracking

import Wr.j_2
import Wr.m_2

/**
 * The JSON key item_price maps to price. The keys id and quantity match their property names.
 */
@m_2(generateAdapter = true)
internal data class FacebookData(
    val id: String,
    val quantity: Long,
    @j_2(name = "item_price")
    val price: Float
)
