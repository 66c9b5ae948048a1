/*
 * Turns a category component's selection into a CategorySelected home event carrying its id and
 * title, and hands it to the delegate listener.
 */
package home.events

import com.melvotec.consumer.component.category.CategoryAction
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import kotlin.Unit

class CategoryActionMapper(
    val delegate: (HomeAction) -> Unit,
    holder: CategoryViewHolder,
) : (CategoryAction) -> Unit {
    override fun invoke(action: CategoryAction) {
        val event = when (action) {
            is CategoryAction.CategorySelected -> CategorySelected(action.id, action.title)
        }
        delegate.invoke(event)
    }
}
