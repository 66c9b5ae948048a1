/*
 * Holds the immutable inputs for AddressCard, with defaults giving an empty, collapsed but
 * expandable card at coordinates 0,0 with the GPS marker icon.
 */
package address.card

import androidx.annotation.DrawableRes
import app.R

data class AddressCardState(
    val addressText: String = "",
    @DrawableRes val iconRes: Int = R.drawable.ic_gps_point_marker,
    val infoText: String? = null,
    val position: Pair<Double, Double> = 0.0 to 0.0,
    val isMarkEntranceVisible: Boolean = false,
    val expandable: Boolean = true,
    val isExpandedInitially: Boolean = false,
)
