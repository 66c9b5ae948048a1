/*
 * Reads single optional fields from a ProductDetailEvent by matching the event's subtype in a when
 * expression and returning that subtype's own property, or a fixed string for some tracking cases.
 * The functions share no state and none calls another, so they can be called in any order. Each
 * reads the event passed as its route parameter, which defaults to the receiver; when a caller
 * passes a different event, the receiver is ignored entirely.
 */
package app.navigation2

import app.cart.ProductDetailEvent

/**
 * Each getter in this file returns null for any ProductDetailEvent subtype it does not list, so a
 * new subtype silently yields null until it is added to the relevant branches.
 */
fun ProductDetailEvent.getRouteKey(route: ProductDetailEvent = this): String? {
  // A when expression takes the first branch whose is check matches, so if one listed subtype ever
  // extends another, branch order decides which property is read.
  return when (route) {
    is ProductDetailEvent.ProductRoute -> route.key
    is ProductDetailEvent.SearchRoute -> route.key
    is ProductDetailEvent.CategoryRoute -> route.key
    is ProductDetailEvent.FilterRoute -> route.key
    is ProductDetailEvent.BannerRoute -> route.key
    is ProductDetailEvent.PageRoute -> route.key
    is ProductDetailEvent.OrderRoute -> route.key
    else -> null
  }
}


/**
 * Lists the same seven subtypes as getRouteKey, so an event that falls to else in one also falls
 * to else in the other.
 */
fun ProductDetailEvent.getRouteName(route: ProductDetailEvent = this): String? {
  return when (route) {
    is ProductDetailEvent.ProductRoute -> route.name
    is ProductDetailEvent.SearchRoute -> route.name
    is ProductDetailEvent.CategoryRoute -> route.name
    is ProductDetailEvent.FilterRoute -> route.name
    is ProductDetailEvent.BannerRoute -> route.name
    is ProductDetailEvent.PageRoute -> route.name
    is ProductDetailEvent.OrderRoute -> route.name
    else -> null
  }
}


/**
 * Unlike the other getters, most branches here derive the value: DealsRoute and BannerRoute always
 * map to a fixed string, SearchRoute and FilterRoute map from boolean flags, and only TextRoute
 * and LinkRoute read a stored trackingName.
 */
fun ProductDetailEvent.getTrackingName(route: ProductDetailEvent = this): String? {
  return when (route) {
    is ProductDetailEvent.SearchRoute -> when {
      // The deep-link banner flag is tested first, so a SearchRoute with both flags true yields
      // "marketing_banner", not "search"; with both flags false it yields null.
      route.isFromDeepLinkBanner -> "marketing_banner"
      route.isFromSearch -> "search"
      else -> null
    }

    is ProductDetailEvent.FilterRoute -> if (route.isFromSearch) "search" else null
    is ProductDetailEvent.DealsRoute -> "deals"
    is ProductDetailEvent.BannerRoute -> "marketing_banner"
    is ProductDetailEvent.TextRoute -> route.trackingName
    is ProductDetailEvent.LinkRoute -> route.trackingName
    else -> null
  }
}


/**
 * Covers a different set of six subtypes from the key and name getters: only ProductRoute appears
 * in both sets, so for example a SearchRoute has a key but no source here.
 */
fun ProductDetailEvent.getRouteSource(
  route: ProductDetailEvent = this,
): String? {
  return when (route) {
    is ProductDetailEvent.ProductRoute -> route.source
    is ProductDetailEvent.ListRoute -> route.source
    is ProductDetailEvent.CartRoute -> route.source
    is ProductDetailEvent.CheckoutRoute -> route.source
    is ProductDetailEvent.ItemRoute -> route.source
    is ProductDetailEvent.ProfileRoute -> route.source
    else -> null
  }
}


fun ProductDetailEvent.getRouteCode(
  route: ProductDetailEvent = this,
): Int? {
  // Returns Int? rather than String?, and only three subtypes carry a code, so most events give
  // null.
  return when (route) {
    is ProductDetailEvent.ProductRoute -> route.code
    is ProductDetailEvent.ItemRoute -> route.code
    is ProductDetailEvent.OrderRoute -> route.code
    else -> null
  }
}


fun ProductDetailEvent.getRouteQuery(
  route: ProductDetailEvent = this,
): String? {
  // Fifteen subtypes are listed; DealsRoute and TextRoute, which getTrackingName handles, are not
  // among them and so yield null.
  return when (route) {
    is ProductDetailEvent.ProductRoute -> route.query
    is ProductDetailEvent.AccountRoute -> route.query
    is ProductDetailEvent.SearchRoute -> route.query
    is ProductDetailEvent.BrandRoute -> route.query
    is ProductDetailEvent.CategoryRoute -> route.query
    is ProductDetailEvent.FilterRoute -> route.query
    is ProductDetailEvent.BannerRoute -> route.query
    is ProductDetailEvent.ListRoute -> route.query
    is ProductDetailEvent.ProfileRoute -> route.query
    is ProductDetailEvent.LinkRoute -> route.query
    is ProductDetailEvent.CartRoute -> route.query
    is ProductDetailEvent.CheckoutRoute -> route.query
    is ProductDetailEvent.ItemRoute -> route.query
    is ProductDetailEvent.PageRoute -> route.query
    is ProductDetailEvent.OrderRoute -> route.query
    else -> null
  }
}


fun ProductDetailEvent.getRouteTarget(
  route: ProductDetailEvent = this,
): String? {
  // Lists the same fifteen subtypes as getRouteQuery, so target and query are null for the same
  // unlisted events.
  return when (route) {
    is ProductDetailEvent.ProductRoute -> route.target
    is ProductDetailEvent.AccountRoute -> route.target
    is ProductDetailEvent.SearchRoute -> route.target
    is ProductDetailEvent.BrandRoute -> route.target
    is ProductDetailEvent.CategoryRoute -> route.target
    is ProductDetailEvent.FilterRoute -> route.target
    is ProductDetailEvent.BannerRoute -> route.target
    is ProductDetailEvent.ListRoute -> route.target
    is ProductDetailEvent.ProfileRoute -> route.target
    is ProductDetailEvent.LinkRoute -> route.target
    is ProductDetailEvent.CartRoute -> route.target
    is ProductDetailEvent.CheckoutRoute -> route.target
    is ProductDetailEvent.ItemRoute -> route.target
    is ProductDetailEvent.PageRoute -> route.target
    is ProductDetailEvent.OrderRoute -> route.target
    else -> null
  }
}


fun ProductDetailEvent.getRouteReferrer(
  route: ProductDetailEvent = this,
): String? {
  // Same fifteen subtypes as getRouteQuery and getRouteTarget.
  return when (route) {
    is ProductDetailEvent.ProductRoute -> route.referrer
    is ProductDetailEvent.AccountRoute -> route.referrer
    is ProductDetailEvent.SearchRoute -> route.referrer
    is ProductDetailEvent.BrandRoute -> route.referrer
    is ProductDetailEvent.CategoryRoute -> route.referrer
    is ProductDetailEvent.FilterRoute -> route.referrer
    is ProductDetailEvent.BannerRoute -> route.referrer
    is ProductDetailEvent.ListRoute -> route.referrer
    is ProductDetailEvent.ProfileRoute -> route.referrer
    is ProductDetailEvent.LinkRoute -> route.referrer
    is ProductDetailEvent.CartRoute -> route.referrer
    is ProductDetailEvent.CheckoutRoute -> route.referrer
    is ProductDetailEvent.ItemRoute -> route.referrer
    is ProductDetailEvent.PageRoute -> route.referrer
    is ProductDetailEvent.OrderRoute -> route.referrer
    else -> null
  }
}


fun ProductDetailEvent.getRouteIndex(
  route: ProductDetailEvent = this,
): Int? {
  // Lists fourteen subtypes: LinkRoute falls to else here, so it yields null even though
  // getRouteQuery, getRouteTarget and getRouteReferrer read values from it.
  return when (route) {
    is ProductDetailEvent.ProductRoute -> route.index
    is ProductDetailEvent.AccountRoute -> route.index
    is ProductDetailEvent.SearchRoute -> route.index
    is ProductDetailEvent.BrandRoute -> route.index
    is ProductDetailEvent.CategoryRoute -> route.index
    is ProductDetailEvent.FilterRoute -> route.index
    is ProductDetailEvent.BannerRoute -> route.index
    is ProductDetailEvent.ListRoute -> route.index
    is ProductDetailEvent.ProfileRoute -> route.index
    is ProductDetailEvent.CartRoute -> route.index
    is ProductDetailEvent.CheckoutRoute -> route.index
    is ProductDetailEvent.ItemRoute -> route.index
    is ProductDetailEvent.PageRoute -> route.index
    is ProductDetailEvent.OrderRoute -> route.index
    else -> null
  }
}


fun ProductDetailEvent.getRouteDetail(
  route: ProductDetailEvent = this,
): String? {
  // AccountRoute is the only subtype with a detail, so every other event returns null.
  return when (route) {
    is ProductDetailEvent.AccountRoute -> route.detail
    else -> null
  }
}


fun ProductDetailEvent.getRouteTag(
  route: ProductDetailEvent = this,
): String? {
  // Reads tag from the five subtypes SearchRoute, CategoryRoute, FilterRoute, BannerRoute and
  // ListRoute.
  return when (route) {
    is ProductDetailEvent.SearchRoute -> route.tag
    is ProductDetailEvent.CategoryRoute -> route.tag
    is ProductDetailEvent.FilterRoute -> route.tag
    is ProductDetailEvent.BannerRoute -> route.tag
    is ProductDetailEvent.ListRoute -> route.tag
    else -> null
  }
}


fun ProductDetailEvent.getRouteLabel(
  route: ProductDetailEvent = this,
): String? {
  // Uses the same five subtypes as getRouteTag, so an event has a label branch exactly when it has
  // a tag branch.
  return when (route) {
    is ProductDetailEvent.SearchRoute -> route.label
    is ProductDetailEvent.CategoryRoute -> route.label
    is ProductDetailEvent.FilterRoute -> route.label
    is ProductDetailEvent.BannerRoute -> route.label
    is ProductDetailEvent.ListRoute -> route.label
    else -> null
  }
}
