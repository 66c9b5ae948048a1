/*
 * Names where a promotion was seen, each with its type string.
 */
package app.analytics.source

enum class PromotionSource(val type: String) {
    CARD("card"),
    DEEPLINK("deeplink"),
    HOME("home"),
    SEARCH("search"),
    STORY_SLIDE("story_slide"),
}
