/*
 * Chosen splash animation: a raw resource id and an optional parsed background color.
 */
package splash

public data class SplashAnimation(val animationRes: Int, val backgroundColor: Int?)
