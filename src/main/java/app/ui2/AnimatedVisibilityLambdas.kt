/*
 * Holds a single shared instance of the shimmer placeholder renderer.
 */
package app.ui2

object AnimatedVisibilityLambdas {
    val contentLambda = AnimatedVisibilityLambda()
}
