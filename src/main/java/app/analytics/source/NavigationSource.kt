/*
 * Names where a navigation started; each constant carries the string stored as its type.
 */
package app.analytics.source

enum class NavigationSource(val type: String) {
    DEEPLINK("deeplink"),
    HOME("home"),
    SEARCH("search"),
    STORY_SLIDE("story_slide"),

    PARENT_CATEGORY_SELECT("parent_category_select"),
    SUB_CATEGORY_SELECT("sub_category_select")
}
