/*
 * Reason used when the new count exceeds the order maximum or available quantity.
 */
package cart.add

data object MaxCountReached : RejectionReason
