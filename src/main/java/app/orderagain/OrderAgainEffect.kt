/*
 * Sealed root of the effects the Order Again screen emits, so a when over it can be exhaustive.
 */
package app.orderagain

sealed interface OrderAgainEffect
