/*
 * Passes each loaded list of categories to the view model as a loaded event.
 */
package ui2

class CategoriesLoadedCallback(
    private val viewModel: CategoryDetailsViewModel
) : Function1<List<CategoryUi>, Unit> {
    override fun invoke(it: List<CategoryUi>) {
        viewModel.onEvent(CreateCartForItemsBlock.CategoriesLoadedAction(it))
    }
}
