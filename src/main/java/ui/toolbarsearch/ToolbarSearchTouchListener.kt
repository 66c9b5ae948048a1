/*
 * When a finger lifts at or beyond the field's right padding, which includes the end drawable, it
 * dispatches an empty query if the component is focused. Every touch still ends in performClick.
 */
package ui.toolbarsearch

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.melvotec.consumer.component.toolbar.search.ToolbarSearchComponent

internal class ToolbarSearchTouchListener(
    private val toolbarSearchComponent: ToolbarSearchComponent,
) : View.OnTouchListener {

    override fun onTouch(view: View?, touch: MotionEvent): Boolean {
        view as AppCompatEditText
        if (touch.action == MotionEvent.ACTION_UP) {
            if (touch.x >= (view.width - view.totalPaddingRight)) {
                if (toolbarSearchComponent.isFocused) {
                    toolbarSearchComponent.dispatchQuery("", false)
                }
            }
        }

        return view.performClick()
    }
}
