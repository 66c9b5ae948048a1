package app.navigation2

import app.cart.ProductDetailEvent as Route2

/**
 * Each getter in this file returns null for any Route2 subtype it does not list, so a new subtype
 * silently yields null until it is added to the relevant branches.
 */
fun Route2.getRouteKey(route: Route2 = this): String? {
  return when (route) {
    is Route2.ProductRoute -> route.key
    is Route2.SearchRoute -> route.key
    is Route2.CategoryRoute -> route.key
    is Route2.FilterRoute -> route.key
    is Route2.BannerRoute -> route.key
    is Route2.PageRoute -> route.key
    is Route2.OrderRoute -> route.key
    else -> null
  }
}


fun Route2.getRouteName(route: Route2 = this): String? {
  return when (route) {
    is Route2.ProductRoute -> route.name
    is Route2.SearchRoute -> route.name
    is Route2.CategoryRoute -> route.name
    is Route2.FilterRoute -> route.name
    is Route2.BannerRoute -> route.name
    is Route2.PageRoute -> route.name
    is Route2.OrderRoute -> route.name
    else -> null
  }
}


/**
 * Search and filter routes derive the name from their flags and yield null when no flag applies.
 * Text and link routes pass through their own tracking name.
 */
fun Route2.getTrackingName(route: Route2 = this): String? {
  return when (route) {
    is Route2.SearchRoute -> when {
      // This is checked before isFromSearch, so a route with both flags reports
      // "marketing_banner".
      route.isFromDeepLinkBanner -> "marketing_banner"
      route.isFromSearch -> "search"
      else -> null
    }

    is Route2.FilterRoute -> if (route.isFromSearch) "search" else null
    is Route2.DealsRoute -> "deals"
    is Route2.BannerRoute -> "marketing_banner"
    is Route2.TextRoute -> route.trackingName
    is Route2.LinkRoute -> route.trackingName
    else -> null
  }
}


/**
 * Source covers a different set of subtypes from key and name: product, list, cart, checkout, item
 * and profile routes.
 */
fun Route2.getRouteSource(
  route: Route2 = this,
): String? {
  return when (route) {
    is Route2.ProductRoute -> route.source
    is Route2.ListRoute -> route.source
    is Route2.CartRoute -> route.source
    is Route2.CheckoutRoute -> route.source
    is Route2.ItemRoute -> route.source
    is Route2.ProfileRoute -> route.source
    else -> null
  }
}


/**
 * Only product, item and order routes carry a numeric code.
 */
fun Route2.getRouteCode(
  route: Route2 = this,
): Int? {
  return when (route) {
    is Route2.ProductRoute -> route.code
    is Route2.ItemRoute -> route.code
    is Route2.OrderRoute -> route.code
    else -> null
  }
}


/**
 * Query, target and referrer cover the same fifteen subtypes.
 */
fun Route2.getRouteQuery(
  route: Route2 = this,
): String? {
  return when (route) {
    is Route2.ProductRoute -> route.query
    is Route2.AccountRoute -> route.query
    is Route2.SearchRoute -> route.query
    is Route2.BrandRoute -> route.query
    is Route2.CategoryRoute -> route.query
    is Route2.FilterRoute -> route.query
    is Route2.BannerRoute -> route.query
    is Route2.ListRoute -> route.query
    is Route2.ProfileRoute -> route.query
    is Route2.LinkRoute -> route.query
    is Route2.CartRoute -> route.query
    is Route2.CheckoutRoute -> route.query
    is Route2.ItemRoute -> route.query
    is Route2.PageRoute -> route.query
    is Route2.OrderRoute -> route.query
    else -> null
  }
}


fun Route2.getRouteTarget(
  route: Route2 = this,
): String? {
  return when (route) {
    is Route2.ProductRoute -> route.target
    is Route2.AccountRoute -> route.target
    is Route2.SearchRoute -> route.target
    is Route2.BrandRoute -> route.target
    is Route2.CategoryRoute -> route.target
    is Route2.FilterRoute -> route.target
    is Route2.BannerRoute -> route.target
    is Route2.ListRoute -> route.target
    is Route2.ProfileRoute -> route.target
    is Route2.LinkRoute -> route.target
    is Route2.CartRoute -> route.target
    is Route2.CheckoutRoute -> route.target
    is Route2.ItemRoute -> route.target
    is Route2.PageRoute -> route.target
    is Route2.OrderRoute -> route.target
    else -> null
  }
}


fun Route2.getRouteReferrer(
  route: Route2 = this,
): String? {
  return when (route) {
    is Route2.ProductRoute -> route.referrer
    is Route2.AccountRoute -> route.referrer
    is Route2.SearchRoute -> route.referrer
    is Route2.BrandRoute -> route.referrer
    is Route2.CategoryRoute -> route.referrer
    is Route2.FilterRoute -> route.referrer
    is Route2.BannerRoute -> route.referrer
    is Route2.ListRoute -> route.referrer
    is Route2.ProfileRoute -> route.referrer
    is Route2.LinkRoute -> route.referrer
    is Route2.CartRoute -> route.referrer
    is Route2.CheckoutRoute -> route.referrer
    is Route2.ItemRoute -> route.referrer
    is Route2.PageRoute -> route.referrer
    is Route2.OrderRoute -> route.referrer
    else -> null
  }
}


/**
 * This covers the same subtypes as the query getter except LinkRoute, which always yields null
 * here.
 */
fun Route2.getRouteIndex(
  route: Route2 = this,
): Int? {
  return when (route) {
    is Route2.ProductRoute -> route.index
    is Route2.AccountRoute -> route.index
    is Route2.SearchRoute -> route.index
    is Route2.BrandRoute -> route.index
    is Route2.CategoryRoute -> route.index
    is Route2.FilterRoute -> route.index
    is Route2.BannerRoute -> route.index
    is Route2.ListRoute -> route.index
    is Route2.ProfileRoute -> route.index
    is Route2.CartRoute -> route.index
    is Route2.CheckoutRoute -> route.index
    is Route2.ItemRoute -> route.index
    is Route2.PageRoute -> route.index
    is Route2.OrderRoute -> route.index
    else -> null
  }
}


/**
 * Only AccountRoute carries a detail.
 */
fun Route2.getRouteDetail(
  route: Route2 = this,
): String? {
  return when (route) {
    is Route2.AccountRoute -> route.detail
    else -> null
  }
}


/**
 * Tag and label cover the same five subtypes.
 */
fun Route2.getRouteTag(
  route: Route2 = this,
): String? {
  return when (route) {
    is Route2.SearchRoute -> route.tag
    is Route2.CategoryRoute -> route.tag
    is Route2.FilterRoute -> route.tag
    is Route2.BannerRoute -> route.tag
    is Route2.ListRoute -> route.tag
    else -> null
  }
}


fun Route2.getRouteLabel(
  route: Route2 = this,
): String? {
  return when (route) {
    is Route2.SearchRoute -> route.label
    is Route2.CategoryRoute -> route.label
    is Route2.FilterRoute -> route.label
    is Route2.BannerRoute -> route.label
    is Route2.ListRoute -> route.label
    else -> null
  }
}
