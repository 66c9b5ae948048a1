package restrictions

import restriction.AgeVerificationRestriction

/**
 * Tracks the highest age requirement recorded per restriction type.
 */
interface RestrictionTracker {

    /** Record [restriction] and keep the strictest age seen for its type. */
    fun record(restriction: AgeVerificationRestriction)

    /** True if [restriction] asks for a stricter age than what is held so far. */
    fun needsRaise(restriction: AgeVerificationRestriction): Boolean
}
