/*
 * Parcelable restriction kinds, each carrying the lowercase name used for matching.
 */
package restriction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RestrictionType(val typeName: String) : Parcelable {
    ALCOHOL("alcohol"),
    TOBACCO("tobacco"),
}
