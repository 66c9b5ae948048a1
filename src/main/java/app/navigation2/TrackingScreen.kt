/*
 * Pairs each of seven tracking screens with its analytics Screen instance, and maps a screen name
 * back to a constant by resolving it through RouteResolver and matching the resulting Screen's
 * type.
 */
package app.navigation2

import app.analytics.RouteResolver
import app.analytics.Screen

enum class TrackingScreen(val trackingScreen: Screen) {
  Home(Screen.Home.instance),
  Cart(Screen.Cart.instance),
  Checkout(Screen.Checkout.instance),
  UserProfile(Screen.UserProfile.instance),
  DeepLink(Screen.DeepLink.instance),
  SubscriptionCancel(Screen.SubscriptionCancel.instance),
  SubscriptionCancelReasons(Screen.SubscriptionCancelReasons.instance);

  companion object {
    fun fromScreenName(trackingScreenName: String): TrackingScreen {
      // Any result that is not one of the seven Screen types, null included, reaches error and
      // throws IllegalStateException; there is no fallback constant.
      return when (RouteResolver.findScreen(trackingScreenName)) {
        is Screen.Home -> Home
        is Screen.Cart -> Cart
        is Screen.Checkout -> Checkout
        is Screen.UserProfile -> UserProfile
        is Screen.DeepLink -> DeepLink
        is Screen.SubscriptionCancel -> SubscriptionCancel
        is Screen.SubscriptionCancelReasons -> SubscriptionCancelReasons
        else -> error(
          "trackingScreenName should be one of the followings: home,cart,checkout,profile_overview,deeplink,subscription_cancellation,subscription_exit_poll",
        )
      }
    }
  }
}
