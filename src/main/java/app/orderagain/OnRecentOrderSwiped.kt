/*
 * Order Again action that reports a swipe on a recent order, with its list position and whether
 * the swipe went left.
 */
package app.orderagain

data class OnRecentOrderSwiped(val listPosition: Int, val swipeToLeft: Boolean) : OrderAgainAction
