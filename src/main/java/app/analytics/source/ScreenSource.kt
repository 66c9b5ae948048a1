/*
 * Names the screen an action came from. Each constant carries the string stored as its type, which
 * can differ from the constant name: ORDER_DETAIL gives order_details and OOS_SUBSTITUTE gives
 * oos_substitutes.
 */
package app.analytics.source

enum class ScreenSource(val type: String) {
    CART("cart"),
    CATEGORY("category"),
    CHECKOUT("checkout"),
    COLLECTION_CARD_DETAIL("collection_card_detail"),
    COLLECTION_DETAIL("collection_detail"),
    MARKETING_BANNER_DETAIL("marketing_banner_detail"),
    BUNDLE_DETAIL("bundle_detail"),
    DEALS("deals"),
    DEEPLINK("deeplink"),
    FAVORITES("favorites"),
    HOME("home"),
    ORDER_AGAIN_HIGHLIGHTS("order_again_highlights"),
    ORDER_AGAIN_RECENT_ORDERS("order_again_recent_orders"),
    ORDER_AGAIN_RECENT_PRODUCTS("order_again_recent_products"),
    ORDER_DETAIL("order_details"),
    PRODUCT_DETAIL("product_detail"),
    SEARCH("search"),
    OOS_SUBSTITUTE("oos_substitutes"),
    OOS_BOTTOM_SHEET("oos_bottom_sheet"),
    STORY_DETAIL("story_detail"),
    STORY_SLIDE("story_slide"),
}
