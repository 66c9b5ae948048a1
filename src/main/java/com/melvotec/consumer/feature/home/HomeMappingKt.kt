/*
 * Converts a delivery TopBanner into the top info banner UI state, and maps a scroll direction
 * onto the matching navigation direction.
 */
package com.melvotec.consumer.feature.home

import androidx.compose.ui.graphics.Color
import delivery.TopBanner
import events.ScrollDirection
import app.home.NavigationDirection
import app.banner2.TopInfoBannerState
import app.agecheck.AppColors

/**
 * The background colour falls back to AppColors.bannerBackground if it is null, blank or rejected
 * by parseColor (for example "notacolor"); a blank iconUrl becomes null.
 */
fun TopBanner.toHomeItem() =
    TopInfoBannerState(
        title = this.title,
        subtitle = this.message,
        backgroundColor =
            this.backgroundColor
                ?.takeIf { it.isNotBlank() }
                ?.let { colorString ->
                    runCatching { Color(android.graphics.Color.parseColor(colorString)) }
                        .getOrDefault(AppColors.bannerBackground)
                }
                ?: AppColors.bannerBackground,
        imageUrl = iconUrl?.takeIf { it.isNotBlank() },
    )

/**
 * The when has no else branch, so a new ScrollDirection value stops this compiling until it is
 * mapped.
 */
fun ScrollDirection.toDirection() =
    when (this) {
        ScrollDirection.LEFT -> NavigationDirection.LEFT
        ScrollDirection.RIGHT -> NavigationDirection.RIGHT
    }
