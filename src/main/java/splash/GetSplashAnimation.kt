/*
 * Single-method supplier of the splash animation that the view model reads once at construction.
 */
package splash

fun interface GetSplashAnimation {
    operator fun invoke(): SplashAnimation
}
