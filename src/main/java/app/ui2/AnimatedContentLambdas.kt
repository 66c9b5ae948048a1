/*
 * Holds a single shared instance of the payment-method content renderer.
 */
package app.ui2

object AnimatedContentLambdas {
    val contentLambda = AnimatedContentLambda()
}
