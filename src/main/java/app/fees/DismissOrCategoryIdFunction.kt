package app.fees

import ui2.CategoryDetailsViewModel

/**
 * Type 0 dismisses the bottom sheet; any other type reads the category id
 * from the view model's saved state, falling back to an empty string.
 */
class DismissOrCategoryIdFunction(
    private val owner: Any,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        // owner must match type: a DeliveryFeeBottomSheet for 0, otherwise a
        // CategoryDetailsViewModel, or the cast throws.
        return when (type) {
            0 -> (owner as DeliveryFeeBottomSheet).dismiss()
            else -> (owner as CategoryDetailsViewModel).savedStateHandle.get<String>("KEY_CATEGORY_ID") ?: ""
        }
    }
}
