/*
 * Reacts to each finished edit of the search field. It re-renders the component with the new text,
 * dispatches that text as a query only while the field has focus, and shows the end cancel icon
 * only when the text is non-empty. The other two TextWatcher callbacks do nothing.
 */
package ui.toolbarsearch

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.melvotec.consumer.component.toolbar.search.ToolbarSearchComponent

internal class ToolbarSearchTextWatcher(
    private val toolbarSearchComponent: ToolbarSearchComponent,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // intentionally left blank
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // intentionally left blank
    }

    override fun afterTextChanged(editable: Editable?) {
        // Keeps the current cancel-button visibility unchanged, and a null state counts as hidden.
        val showCancelButton = toolbarSearchComponent.state?.isCancelButtonVisible == true
        toolbarSearchComponent.render(ToolbarSearchState(showCancelButton, editable.toString(), false))
        if (toolbarSearchComponent.isFocused) {
            toolbarSearchComponent.dispatchQuery(editable.toString(), false)
        }
        with(toolbarSearchComponent.binding) {
            val drawableEnd = if (editable.isNullOrEmpty()) {
                null
            } else {
                ContextCompat.getDrawable(textField.context, R.drawable.toolbar_search_component_cancel_button)
            }

            // Index 0 passes the existing start drawable back in, so only the end drawable
            // changes.
            textField.setCompoundDrawablesRelativeWithIntrinsicBounds(
                textField.compoundDrawablesRelative[0],
                null,
                drawableEnd,
                null
            )
        }
    }
}
