/*
 * UI state for the splash screen; the animation stays null until one is set.
 */
package splash

data class SplashState(
    val animation: SplashAnimation? = null
)
