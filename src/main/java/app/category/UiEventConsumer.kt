/*
 * Shows the text of max product count errors and fee notifications as a snackbar on the category
 * fragment.
 */
package app.category

import com.melvotec.consumer.feature.category.CategoryFragment
import ui2.UiEvent

class UiEventConsumer(private val fragment: CategoryFragment) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        when (event) {
            is UiEvent.MaxProductCountError -> fragment.showSnackbar(event.text)
            is UiEvent.FeeNotification -> fragment.showSnackbar(event.text)
        }
    }
}
