/*
 * Internal effect that wraps an AgeVerificationState for the caller to act on.
 */
package app.orderagain

import ageverification.AgeVerificationState

internal data class AgeVerificationNeeded(val state : AgeVerificationState): OrderAgainEffect
