/*
 * Direction values with titles: LEFT maps to "next" and RIGHT maps to "back".
 */
package app.home

enum class NavigationDirection(val title: String) {
    LEFT("next"), RIGHT("back")
}
