/*
 * Parcelable sheet state holding the item id, the title, and whether make-default and delete are
 * enabled.
 */
package app.wallet.inject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletActionBottomSheetState(
    val id: Int,
    val title: String,
    val makeDefaultEnabled: Boolean,
    val deleteEnabled: Boolean
) : Parcelable
