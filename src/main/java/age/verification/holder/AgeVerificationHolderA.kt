package age.verification.holder

import restrictions.RestrictionTracker

/**
 * Only carries a RestrictionTracker, exposed as ageVerificationRepository; no behaviour of its
 * own.
 */
class AgeVerificationHolderA(val ageVerificationRepository: RestrictionTracker)
