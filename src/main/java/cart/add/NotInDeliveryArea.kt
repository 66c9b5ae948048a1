/*
 * Reason used when the age restriction check reports NotInDeliveryArea.
 */
package cart.add

data object NotInDeliveryArea : RejectionReason
