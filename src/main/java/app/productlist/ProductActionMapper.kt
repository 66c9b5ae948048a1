/*
 * Routes dialog button clicks to the view model: a primary-button click becomes
 * AlertDialogPrimaryAction with the click's tag and data, and any other click is ignored.
 */
package app.productlist

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.productlist.ProductListEvent.AlertDialogPrimaryAction
import com.melvotec.consumer.feature.productlist.ProductListViewModel

class ProductActionMapper(
    private val viewModel: ProductListViewModel
) : (ButtonClickEvent) -> Unit

{
    override fun invoke(action: ButtonClickEvent) {
        when(action) {
            is ButtonClickEvent.PrimaryButtonClick ->
                viewModel.onEvent(AlertDialogPrimaryAction(action.tag, action.data))

            else -> {}
        }
    }
}
