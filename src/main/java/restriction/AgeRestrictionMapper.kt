package restriction

import java.util.Locale

/**
 * Returns an [AgeVerificationRestriction] built from this pair of restriction type name and minimum age.
 */
fun Pair<String, Int>.toAgeVerificationRestriction(): AgeVerificationRestriction {
    val (restrictionTypeName, restrictionMinAge) = this
    // Locale.ROOT keeps the lowercasing independent of the device locale, so "Tobacco" and
    // "TOBACCO" both match.
    return if (restrictionTypeName.lowercase(Locale.ROOT) == RestrictionType.TOBACCO.typeName) {
        AgeVerificationRestriction(RestrictionType.TOBACCO, restrictionMinAge)
    } else {
        // Any type name other than tobacco maps to alcohol.
        AgeVerificationRestriction(RestrictionType.ALCOHOL, restrictionMinAge)
    }
}
