/*
 * Shows a fee breakdown in a bottom sheet built only from fragment arguments. Content reads two
 * TableData values, a DeliveryFee list and a flag, then hands them to showFeeBreakdown with a
 * callback that dismisses the sheet.
 */
package app.fees

import androidx.compose.runtime.Composable
import app.cart.summary.TableData
import app.compose.content.ComposeBottomSheetDialogFragment
import kotlinx.collections.immutable.toImmutableList

public class DeliveryFeeScreen : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun Content() {
        // Each !! throws during composition if its argument is missing. Only the boolean falls
        // back to a default, which is false.
        val deliveryFeeTable = requireArguments().getParcelable<TableData>(KEY_DELIVERY_FEE_TABLE)!!
        val deliveryFees = requireArguments().getParcelableArrayList<DeliveryFee>(KEY_FEES)!!.toImmutableList()
        val norleNorTable = requireArguments().getParcelable<TableData>(KEY_LATE_NIGHT_FEE_TABLE)!!
        val isPrimeOrder = requireArguments().getBoolean(KEY_SHOW_PRIME_LOGO, false)

        showFeeBreakdown(deliveryFeeTable, deliveryFees, norleNorTable, isPrimeOrder, { dismiss() })
    }

    /**
     * Content looks up its arguments by these keys, so whoever fills the arguments must use the
     * same strings.
     */
    public companion object {
        private const val KEY_DELIVERY_FEE_TABLE = "KEY_DELIVERY_FEE_TABLE"
        private const val KEY_LATE_NIGHT_FEE_TABLE = "KEY_LATE_NIGHT_FEE_TABLE"
        private const val KEY_FEES = "KEY_FEES"
        private const val KEY_SHOW_PRIME_LOGO = "KEY_SHOW_PRIME_LOGO"
    }
}
