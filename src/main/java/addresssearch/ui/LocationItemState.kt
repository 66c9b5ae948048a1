/*
 * Holds parcelable state for a location row. By default it shows a map icon, is visible and
 * carries no address.
 */
package addresssearch.ui

import android.os.Parcelable
import androidx.annotation.DrawableRes
import address3.Address
import app.R
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LocationItemState(
    val title: String,
    val subtitle: String,
    @DrawableRes val iconRes: Int = R.drawable.ic_ui2_map_icon,
    val visible: Boolean = true,
    val address: Address? = null,
) : Parcelable {
    companion object {
        /**
         * EMPTY passes 0, an invalid resource ID, as the icon and sets visible to false.
         */
        val EMPTY = LocationItemState("", "", 0, false)
    }
}
