/*
 * Holds a parcelable title and text for the search hint; EMPTY sets both to empty strings.
 */
package addresssearch.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class HintState(
    val title: String,
    val text: String,
) : Parcelable {
    companion object {
        val EMPTY = HintState("", "")
    }
}
