/*
 * Translates toolbar SearchAction callbacks into SearchEvents for the fragment's view model. A
 * query update is forwarded with its text and its keyboard flag, while Cancel also clears the text
 * field and hides the keyboard.
 */
package app.search

import android.text.Editable
import com.melvotec.consumer.component.toolbar.search.SearchAction
import com.melvotec.consumer.component.toolbar.search.ToolbarSearchComponent
import com.melvotec.consumer.feature.search.SearchEvent
import com.melvotec.consumer.feature.search.SearchFragment
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit

class ToolbarActionHandler(
    private val fragment: SearchFragment,
) : Function1<SearchAction, Unit> {
    override fun invoke(action: SearchAction) {
        if (action is SearchAction.QueryUpdate) {
            fragment.viewModel.onEvent(
                SearchEvent.SearchQueryUpdate(action.query, action.isFromKeyboardAction)
            )
        } else {
            // Only QueryUpdate and Cancel are handled; any other action throws
            // NoWhenBranchMatchedException.
            if (action != SearchAction.Cancel) {
                throw NoWhenBranchMatchedException()
            }
            fragment.viewModel.onEvent(SearchEvent.OnCancelClicked)
            // The double-bang throws NullPointerException when the fragment has no binding at that
            // moment.
            val binding = fragment.binding!!
            val toolbar: ToolbarSearchComponent = binding.toolbarSearch
            val text: Editable? = toolbar.binding.textField.text
            if (text != null) {
                text.clear()
            }
            toolbar.hideKeyboard()
        }
        return Unit
    }
}
