/*
 * Shows a title and an optional body, with both driven by a ListCellState. When the cell is
 * created from XML, init builds a first state from the XML attributes and renders it. Later
 * updates go through render, which skips a state equal to the current one, sets the body's
 * visibility from the style and only rewrites texts that differ. The title and body properties
 * read and write the text views directly, so render compares against what is really on screen.
 */
package com.melvotec.consumer.component.listcell

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pickery.app.R
import listcellbinding.ListCellComponentBinding
import listcellstate.ListCellAction
import listcellstate.ListCellState
import listcellstate.ListCellStyle

/**
 * New style List Cell.
 */
class ListCellComponent constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val limit = 10000

    internal val binding: ListCellComponentBinding

    /**
     * Current state of the component, or null if no state has been set.
     */
    var state: ListCellState? = null
        private set

    /**
     * Consumer-facing API for reaction to the actions from this component.
     */
    var actionListener: ((ListCellAction) -> Unit)? = null

    /**
     * Reads the view's CharSequence as a String, so render compares plain strings.
     */
    private var title: String
        get() = binding.listCellTitle.text.toString()
        set(value) {
            binding.listCellTitle.text = value
        }

    private var body: String
        get() = binding.listCellBody.text.toString()
        set(value) {
            binding.listCellBody.text = value
        }

    init {
        val listCellComponent = LayoutInflater.from(context)
            .inflate(R.layout.list_cell_component, this)

        binding = ListCellComponentBinding.bind(listCellComponent)

        // A cell created without attributes gets no first render, and its state stays null until
        // render is called.
        attrs?.let {
            // Passing 0 for the default style attribute and resource means only XML attributes and
            // theme values apply.
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.ListCellComponentAttrs, 0, 0)
            try {
                typedArray.apply {
                    // Missing title or body strings become empty, and a missing showBody counts as
                    // false, which gives the GONE style with the body hidden.
                    render(
                        ListCellState(
                            title = getString(R.styleable.ListCellComponentAttrs_labelTitle) ?: "",
                            body = getString(R.styleable.ListCellComponentAttrs_labelBody) ?: "",
                            style = if (getBoolean(R.styleable.ListCellComponentAttrs_showBody, false)) ListCellStyle.VISIBLE else ListCellStyle.GONE,
                        ),
                    )
                }
            } finally {
                // The typed array is recycled in finally, so this also happens if render throws.
                typedArray.recycle()
            }
        }

        // Only clicks on the title view emit the action, not clicks on the rest of the cell.
        binding.listCellTitle.setOnClickListener { actionListener?.invoke(ListCellAction) }

        // Animates layout changes, such as the body switching between VISIBLE and GONE.
        layoutTransition = LayoutTransition()
    }

    /**
     * Render a given [ListCellState].
     */
    @Suppress("ComplexMethod")
    fun render(state: ListCellState) {
        // An equal state returns early, so the same state rendered twice does no view work.
        if (state == this.state) return
        this.state = state

        when (state.style) {
            ListCellStyle.VISIBLE -> binding.listCellBody.visibility = View.VISIBLE
            ListCellStyle.GONE -> binding.listCellBody.visibility = View.GONE
        }

        // Skips setText when the shown text already matches, so an unchanged title is not set
        // again.
        if (state.title != title) {
            title = state.title
        }

        if (state.body != body) {
            body = state.body
        }
    }
}
