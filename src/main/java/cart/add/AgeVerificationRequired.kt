/*
 * Rejection reason that keeps the age restriction and the count the add would have reached.
 */
package cart.add

data class AgeVerificationRequired(
    val ageRestriction: Pair<String, Int>,
    val newCount: Long,
) : RejectionReason
