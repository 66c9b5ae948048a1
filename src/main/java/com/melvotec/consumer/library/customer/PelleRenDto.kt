package com.melvotec.consumer.library.customer

import Wr.j_2
import Wr.m_2

/**
 * enabled has no default and cannot be null, so it must always be passed.
 */
@m_2(generateAdapter = true)
public class PelleRenDto(
    @j_2(name = "enabled")
    public val enabled: Boolean,
)
