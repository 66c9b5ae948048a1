/*
 * Gives cart ids their own type; the inline class is usually represented as a bare String.
 */
package app.checkout.api

@JvmInline
value class CheckoutCartId(val id: String)
