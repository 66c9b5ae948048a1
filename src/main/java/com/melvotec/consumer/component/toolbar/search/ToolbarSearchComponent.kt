/*
 * A toolbar-height search bar that inflates its layout and hands itself to a text watcher, a touch
 * listener and an editor-action listener. It reports SearchAction values through actionListener.
 * Outgoing queries pass through dispatchQuery, which posts them on the main dispatcher and keeps
 * only the latest pending one. Incoming state passes through render, which skips equal states,
 * rewrites the text field only when its text differs, and shows or hides the hint. isFocused is
 * shared with the listeners: render sets it to the state's triggerListener while the text is
 * written, then sets it back to true.
 */
package com.melvotec.consumer.component.toolbar.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.toolbarsearch.ToolbarSearchEditorActionListener
import ui.toolbarsearch.ToolbarSearchState
import ui.toolbarsearch.ToolbarSearchTextWatcher
import ui.toolbarsearch.ToolbarSearchTouchListener
import ui.toolbar2.ToolbarSearchBinding
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

class ToolbarSearchComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    internal val binding: ToolbarSearchBinding
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the most recent dispatch so that the next call can cancel it before it runs.
     */
    private var searchJob: Job? = null
    /**
     * Set to true in init and after each render. Only while render writes the text does it hold
     * state.triggerListener.
     */
    internal var isFocused: Boolean = false
    /**
     * The last state passed to render. It stays null until the first render.
     */
    var state: ToolbarSearchState? = null
        private set

    var actionListener: ((SearchAction) -> Unit)? = null

    /**
     * Recomputed on every read from the theme's actionBarSize. If the resolved pixel size is 0 or
     * less, it falls back to toolbar_default_size.
     */
    private val toolbarSize: Int
        get() {
            val tv = TypedValue()
            context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            val actionBarHeight = context.resources.getDimensionPixelSize(tv.resourceId)
            return if (actionBarHeight > 0) {
                actionBarHeight
            } else {
                context.resources.getDimensionPixelSize(R.dimen.toolbar_default_size)
            }
        }

    init {
        // The layout is inflated with this view as its root, so the binding is built from this
        // view itself.
        LayoutInflater.from(context).inflate(R.layout.toolbar_search, this)
        binding = ToolbarSearchBinding.bind(this)
        isFocused = true
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, toolbarSize)
        layoutTransition = LayoutTransition()
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.blanc))

        with(binding) {
            // The hint is the cancel button: tapping it reports the cancel.
            hint.setOnClickListener { actionListener?.invoke(SearchAction.Cancel) }
            textField.addTextChangedListener(ToolbarSearchTextWatcher(this@ToolbarSearchComponent))
            textField.setOnTouchListener(ToolbarSearchTouchListener(this@ToolbarSearchComponent))
            textField.setOnEditorActionListener(ToolbarSearchEditorActionListener(this@ToolbarSearchComponent))
        }
    }

    fun hideKeyboard() {
        with(binding) {
            textField.clearFocus()
            val imm =
                textField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textField.windowToken, 0)
        }
    }

    fun dispatchQuery(query: String, isFromKeyboardAction: Boolean) {
        // Dispatchers.Main posts the coroutine instead of running it inline. If dispatchQuery is
        // called twice in the same main-thread turn, the first job is cancelled before it starts
        // and only the second query reaches actionListener.
        searchJob?.cancel()
        searchJob = scope.launch {
            actionListener?.invoke(SearchAction.QueryUpdate(query, isFromKeyboardAction))
        }
    }

    fun render(state: ToolbarSearchState) {
        // States are compared with ==, so rendering an equal state changes nothing, not even
        // isFocused.
        if (this.state == state) {
            return
        }
        this.state = state
        // setText calls text watchers synchronously, so during the write a listener reading
        // isFocused sees triggerListener.
        isFocused = state.triggerListener
        binding.renderSearchInput(query = state.query)
        isFocused = true
        binding.renderHint(isVisible = state.isCancelButtonVisible)
    }

    private fun ToolbarSearchBinding.renderHint(isVisible: Boolean) {
        hint.isVisible = isVisible
    }

    private fun ToolbarSearchBinding.renderSearchInput(query: String) {
        textField.renderQuery(query = query)
    }

    private fun AppCompatEditText.renderQuery(query: String) {
        // Text is written only when it differs, which avoids firing the watcher again and moving
        // the cursor. After a write the cursor goes to the end; for example, the query "ab" puts
        // it at 2.
        if (query != this.text.toString()) {
            setText(query)
            this.setSelection(query.length)
        }
        // The clear icon at the end is only shown while there is a query
        val searchCloseIcon = if (query.length > 0) {
            ContextCompat.getDrawable(this.context, R.drawable.ic_search_clear)
        } else {
            null
        }
        // Relative drawables are ordered start, top, end, bottom. The start icon is kept, the end
        // slot gets the clear icon or nothing, and top and bottom are cleared.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            null,
            searchCloseIcon,
            null,
        )
    }

    fun setOnFocusChangedListener(listener: OnFocusChangeListener) {
        // Replaces any focus listener set on the text field before.
        binding.textField.onFocusChangeListener = listener
    }
}
