/*
 * Keeps the highest minAge recorded for each restriction type, in a map that keeps the order in
 * which types were first stored. A type never recorded counts as 0. For example, once 18 is
 * stored, recording 16 leaves 18, and needsRaise is true for 21.
 */
package restrictions

import restriction.AgeVerificationRestriction
import restriction.RestrictionType

class LinkedRestrictionTracker : RestrictionTracker {

    // RestrictionType -> strictest minAge recorded so far
    @JvmField
    val levels = linkedMapOf<RestrictionType, Int>()

    override fun record(restriction: AgeVerificationRestriction) {
        val current = levels[restriction.type] ?: 0
        if (current < restriction.minAge) {
            levels[restriction.type] = restriction.minAge
        }
    }

    override fun needsRaise(restriction: AgeVerificationRestriction): Boolean {
        val current = levels[restriction.type] ?: 0
        return restriction.minAge > current
    }
}
