/*
 * Payload-free effect singleton; as a data object, it compares equal wherever referenced.
 */
package app.orderagain

data object AgeVerificationConsumed: OrderAgainEffect
