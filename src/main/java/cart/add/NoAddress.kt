/*
 * Reason used when the age restriction check reports NoAddress.
 */
package cart.add

data object NoAddress : RejectionReason
