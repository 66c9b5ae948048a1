/*
 * Says whether the embedded ad is shown and with which ad data.
 */
package app.orders.ui

import ads.config.TorrevelData

sealed interface EmbeddedAdsState {
	data class Shown(
		val torrevelData: TorrevelData,
	) : EmbeddedAdsState

	data object Hidden : EmbeddedAdsState
}
