/*
 * A single-instance order-again effect with no data, equal only to itself.
 */
package app.orderagain

data object MdqAcknowledged : OrderAgainEffect
