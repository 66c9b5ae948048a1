/*
 * Only carries a RestrictionTracker, exposed as ageVerificationRepository, and declares no
 * behaviour of its own.
 */
package age.verification.holder

import restrictions.RestrictionTracker

class AgeVerificationHolderB(val ageVerificationRepository: RestrictionTracker)
