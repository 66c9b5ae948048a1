package com.raltetia.roktsdk

import vp.f_2

private const val DEFAULT_ROKT_INIT_EVENT = "DEFAULT_ROKT_INIT_EVENT"

private const val DEFAULT_VIEW_NAME = "DEFAULT_VIEW_NAME"

private const val API_BASE_URL_DEMO = "https://mobile-api-demo.raltetia.com"
private const val API_BASE_URL_STAGE = "https://mobile-api.stage.raltetia.com"
private const val API_BASE_URL_PROD = "https://mobile-api.raltetia.com"

// Durations outside 1..5400 seconds fall back to the 5400-second maximum.
internal fun CacheConfig.toPartnerCacheConfig() = f_2(
    cacheDurationInSeconds
        .takeIf {
            // Both bounds are inclusive: 1 and 5400 pass through unchanged, while 0 or 7200 become
            // 5400.
            it in 1..5400
        }
        ?: 5400L,
    cacheAttributes ?: mapOf()
)
