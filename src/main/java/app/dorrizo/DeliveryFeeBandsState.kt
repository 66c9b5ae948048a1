/*
 * Immutable UI state for a delivery-fee bands screen: texts with their placeholder maps, a table
 * title resource, two visibility flags and an optional small-order threshold; defaults are empty,
 * false or null.
 */
package app.dorrizo

import androidx.annotation.StringRes

data class DeliveryFeeBandsState(
    val title: String = "",
    val detailText: String = "",
    val detailParams: Map<String, String> = emptyMap(),
    
    val subtitle: String = "",
    val tableParams: Map<String, String> = emptyMap(),
    
    @StringRes
    val tableTitle: Int = R.string.ramadan_content_delivery_fee_bands_table_title,
    
    val isPrimeLogoVisible: Boolean = false,
    
    val isBottomInfoVisible: Boolean = false,
    
    val smallOrderFeeThreshold: String? = null
)
