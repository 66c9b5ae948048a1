/*
 * Effect with no payload that asks the nav bar screen for haptic feedback.
 */
package app.navbar

data object PerformHapticFeedback : NavBarEffect
