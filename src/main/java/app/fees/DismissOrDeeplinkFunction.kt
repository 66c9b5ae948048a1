package app.fees

import ui2.CategoryDetailsViewModel

/**
 * Type 0 dismisses the bottom sheet; any other type reads from the view model's saved state
 * whether the screen was opened from a deeplink banner, defaulting to false.
 */
class DismissOrDeeplinkFunction(
    private val owner: Any,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        // A DeliveryFeeBottomSheet owner is required for type 0 and a CategoryDetailsViewModel for
        // any other; a mismatch throws ClassCastException.
        return when (type) {
            0 -> (owner as DeliveryFeeBottomSheet).dismiss()
            else -> (owner as CategoryDetailsViewModel).savedStateHandle.get<Boolean>("KEY_FROM_DEEPLINK_BANNER") ?: false
        }
    }
}
