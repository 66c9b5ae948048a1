/*
 * One Function1 class serves two callbacks, chosen by kind. Kind 0 treats target as a
 * ProductListFragment and handles a back press. Any other kind places the given
 * ListItemRenderer.Item in the target renderer at offset 0, 0.
 */
package app.inject

import androidx.activity.OnBackPressedCallback
import app.render.ListItemRenderer
import com.melvotec.consumer.feature.productlist.ProductListEvent
import com.melvotec.consumer.feature.productlist.ProductListFragment

class ProductListCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as ProductListFragment
            val callback = p1 as OnBackPressedCallback
            // Back press: let the view model handle it, then drop this callback.
            fragment.viewModel.onEvent(ProductListEvent.BackPressed)
            // Removing the callback from its dispatcher lets later back presses reach the next
            // handler instead of sending BackPressed again.
            callback.remove()
            Unit
        }
        else -> {
            ListItemRenderer.Item.place(p1 as ListItemRenderer.Item, target as ListItemRenderer, 0, 0)
            Unit
        }
    }
}
