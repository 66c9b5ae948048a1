package app.navigation2

/** Used to track which section of the app the user is currently looking at or navigating from. */
enum class TrackingSection(val valueForTracking: String) {
  CART("cart"),
  CATEGORY("category"),
  CHECKOUT("checkout"),
  COLLECTION_CARD("collection_card"),
  COLLECTION_DETAIL("collection"),
  DEALS("deals"),
  DEEP_LINK("deep_link"),
  /**
   * FAVORITES and FAVORITES_SWIMLANE send the same value, so tracking cannot tell them apart.
   */
  FAVORITES("favourites"),
  FAVORITES_SWIMLANE("favourites"),
  GENERIC_SWIMLANE("swimlane"),
  MARKETING_BANNER_DETAIL("marketing_banner"),
  OOS_SUBSTITUTE("oos_substitutes"),
  /**
   * Sends "last_bought", the same as PAST_ORDERS_SWIMLANE.
   */
  ORDER_AGAIN_DETAIL("last_bought"),
  ORDER_AGAIN_RECENT_ORDERS("recent_orders"),
  ORDER_DETAILS("previous_orders"),
  PAST_ORDERS_SWIMLANE("last_bought"),
  PREVIEW_SWIMLANE("preview_swimlane"),
  PRODUCT_DETAIL("pdp"),
  RECOMMENDATION("recommendation"),
  SEARCH("search"),
  STORY("story");
}
