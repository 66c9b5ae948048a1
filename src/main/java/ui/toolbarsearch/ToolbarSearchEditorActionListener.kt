package ui.toolbarsearch

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.melvotec.consumer.component.toolbar.search.ToolbarSearchComponent

/**
 * The keyboard's search action: sends the typed query as coming from the keyboard and closes the
 * keyboard. Other editor actions are left to the text field.
 */
internal class ToolbarSearchEditorActionListener(
    private val toolbarSearchComponent: ToolbarSearchComponent,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        toolbarSearchComponent.dispatchQuery(view.text.toString(), true)
        toolbarSearchComponent.hideKeyboard()
        return true
    }
}
