package age.verification.holder

import app.product.api.Outcome
import restriction.AgeVerificationRestriction
import restrictions.RestrictionTracker

/**
 * Carries a RestrictionTracker, exposed as ageVerificationRepository, and asks it whether a
 * restriction still needs the age verified.
 */
class AgeVerificationHolderA(val ageVerificationRepository: RestrictionTracker) {
    /** Verification is needed while the restriction asks for a higher age than has been confirmed. */
    fun isAgeVerificationRequired(restriction: AgeVerificationRestriction): Outcome<Boolean> =
        Outcome.Success(ageVerificationRepository.needsRaise(restriction))
}
