/*
 * Data-free Order Again effect, so every use is the same single object.
 */
package app.orderagain

data object OosBottomSheetConsumed : OrderAgainEffect
