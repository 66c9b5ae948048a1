package com.melvotec.consumer.service.mobileconfig.models.dto

import app.mobileconfig2.ConfigUpdateType
import Wr.j_2
import Wr.m_2

/**
 * All five properties are non-null, so the adapter rejects any JSON where one is null or absent.
 */
@m_2(generateAdapter = true)
internal class MobileConfigDto(
    @j_2(name = "action")
    val action: ConfigUpdateType,
    @j_2(name = "title")
    val title: String,
    @j_2(name = "description")
    val description: String,
    @j_2(name = "cta")
    val cta: String,
    @j_2(name = "link")
    val link: String
)
