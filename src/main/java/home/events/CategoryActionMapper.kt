package home.events

import com.melvotec.consumer.component.category.CategoryComponentAction
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import kotlin.Unit

class CategoryActionMapper(
    val delegate: (HomeAction) -> Unit,
    holder: CategoryViewHolder,
) : (CategoryComponentAction) -> Unit {
    /**
     * The when must cover every action kind. A category selection is forwarded with both its id
     * and title.
     */
    override fun invoke(action: CategoryComponentAction) {
        val event = when (action) {
            is CategoryComponentAction.CategorySelected -> CategorySelectedEvent(action.categoryId, action.categoryTitle)
        }
        delegate.invoke(event)
    }
}
