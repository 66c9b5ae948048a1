/*
 * Forwards a back press to the category view model as a BackPressed event, then removes the
 * callback so it fires only once.
 */
package app.category

import androidx.activity.OnBackPressedCallback
import com.melvotec.consumer.feature.category.CategoryDetailEvent
import com.melvotec.consumer.feature.category.CategoryFragment

class BackPressCallback(private val fragment: CategoryFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.categoryViewModel.handleEvent(CategoryDetailEvent.BackPressed)
        callback.remove()
    }
}
