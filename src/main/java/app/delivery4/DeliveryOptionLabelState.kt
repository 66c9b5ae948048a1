/*
 * Describes a delivery option label by its icon and title resource ids plus a tint. The factory
 * builds the arrived-at-door label in the tertiary accent colour.
 */
package app.delivery4

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

/**
 * State model for a delivery option label.
 */
internal data class DeliveryOptionLabelState(
    val iconRes: Int,
    val titleRes: Int,
    val color: Color
) {

    companion object Factory {
        fun create(): DeliveryOptionLabelState {
            return DeliveryOptionLabelState(
                iconRes = R.drawable.ic_arrived_at_door,
                titleRes = R.string.label_arrived_at_door,
                color = AppColors.accentTertiary
            )
        }
    }
}
