/*
 * The fullscreen ad moves between prepared, shown and hidden, each non-hidden state carrying its
 * ad data.
 */
package app.orders.ui

import ads.config.TorrevelData

sealed interface FullscreenAdsState {
	data class Prepared(
		val torrevelData: TorrevelData,
	) : FullscreenAdsState

	data class Shown(
		val torrevelData: TorrevelData,
	) : FullscreenAdsState

	data object Hidden : FullscreenAdsState
}
