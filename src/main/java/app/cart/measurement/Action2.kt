/*
 * Single-method interface whose instances are called like functions; SdkInitializer implements it.
 */
package app.cart.measurement

fun interface Action2 {
    operator fun invoke()
}
