package app.search

import com.melvotec.consumer.component.category.CategoryAction
import com.melvotec.consumer.feature.search.SearchEvent
import com.melvotec.consumer.feature.search.SearchFragment

/**
 * Handler for category item clicks.
 * Single Responsibility: Handle category action dispatching.
 */
class CategoryClickHandler(
    private val fragment: SearchFragment
) : (CategoryAction) -> Unit {
    /**
     * Each category action is wrapped in a search event, so the view model handles all dispatch.
     */
    override fun invoke(action: CategoryAction) {
        fragment.viewModel.onEvent(SearchEvent.CategoryActionWrapper(action))
    }
}
