/*
 * Reads the from-search flag from saved state, treating a missing value as false.
 */
package ui2

class FromSearchFlag(val viewModel: CategoryDetailsViewModel) : () -> Boolean {

    override fun invoke(): Boolean =
        viewModel.savedStateHandle.get<Boolean>("KEY_FROM_SEARCH") ?: false
}
