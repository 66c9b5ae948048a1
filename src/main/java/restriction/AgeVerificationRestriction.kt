/*
 * Parcelable pairing of a restriction type with its minimum age.
 */
package restriction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgeVerificationRestriction(
    val type: RestrictionType,
    val minAge: Int,
) : Parcelable
