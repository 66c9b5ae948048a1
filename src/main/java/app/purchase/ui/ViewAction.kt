package app.purchase.ui

import app.navigation2.ProductDetail
import app.product2.TrackingEvent

/** What the out-of-stock recommendations sheet sends its view model (OosRecommendationsViewModel.onEvent). */
internal sealed interface ViewAction

/** Loads the recommendations; withDelay waits 500 ms after the loading state shows (the sheet's first load). */
internal data class Fetch(val withDelay: Boolean) : ViewAction

/** A recommended product's tile event: add or change its count, open it, its max count or a blocked add. */
internal data class CountUpdated(val productEvent: TrackingEvent) : ViewAction

/** The multi-buy limit sheet acknowledged for [id]: its count update of [count] is made again. */
internal data class Detail(val id: String, val count: Long, val trackingOrigin: ProductDetail) : ViewAction

/** The shown snackbar message is consumed. */
internal data object ConsumeMessage : ViewAction

/** The shown age check is consumed. */
internal data object ConsumeAgeVerification : ViewAction

/** The sheet's arguments, as its openers put them (PaywallFragment.newInstance). */
internal object Arg {
    const val SOURCE_ID = "KEY_SKU"
    const val PRICE_FOR_TRACKING = "KEY_PRICE_FOR_TRACKING"
    const val SOURCE_ROUTE = "KEY_SCREEN_NAME"
}
