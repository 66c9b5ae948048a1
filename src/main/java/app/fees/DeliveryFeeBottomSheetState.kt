/*
 * Parcelable sheet state: an empty tableParams switches the sheet to its plain layout, and a
 * non-empty smallOrderFeeThreshold adds the small-order footnote.
 */
package app.fees

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryFeeBottomSheetState(
    val title: String,
    val detailText: String,
    val detailParams: Map<String, String>,
    val subtitle: String,
    val tableParams: Map<String, String>,
    val tableTitle: Int,
    val isPrimeLogoVisible: Boolean,
    val isBottomInfoVisible: Boolean,
    val smallOrderFeeThreshold: String?,
) : Parcelable
