/*
 * Shows an optional title above a RecyclerView of category items, inflating its own binding into
 * this vertical LinearLayout. The only entry point is render. It skips a state equal to the last
 * one, swaps the list's layout manager and decorations for the display mode, shows or hides the
 * title, and then submits the items. The BannerListAdapter is created once with a
 * CategoryClickListener that holds this view.
 */
package com.melvotec.consumer.component.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.ui.BannerListAdapter
import app.category.binding.CategoryComponentBinding
import app.cart.model.CategoryDisplayMode
import app.ui.extensions.FirstColumnSpacingDecoration
import app.ui.extensions.GridSpacingDecoration
import app.category.ui.CategoryClickListener
import app.category.ui.CategoryComponentState

class CategoryComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    internal val binding: CategoryComponentBinding = CategoryComponentBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Attached once in init and kept across renders; only the layout manager and decorations
     * change per state.
     */
    private val adapter = BannerListAdapter(CategoryClickListener(this))

    /**
     * The current state of the category component.
     */
    var state: CategoryComponentState? = null
        private set

    init {
        orientation = VERTICAL
        // With no item animator, no item animations run when submitList changes the items.
        binding.itemsList.itemAnimator = null
        binding.itemsList.adapter = adapter
    }

    /**
     * Listener that is notified of category actions.
     */
    var actionListener: ((CategoryAction) -> Unit)? = null

    fun render(state: CategoryComponentState) {
        // Returning early on an equal state avoids rebuilding the layout manager and decorations
        // for an unchanged render.
        if (this.state == state) return
        this.state = state

        // Clears all decorations first, because each mode adds its own and they would otherwise
        // pile up across renders.
        binding.itemsList.also { list ->
            while (list.itemDecorationCount > 0) {
                list.removeItemDecorationAt(0)
            }
        }

        // SMALL_GRID and BIG_GRID get the same three-column vertical grid with
        // GridSpacingDecoration. SQUARISH_GRID uses that grid without any decoration.
        when (state.layoutKind) {
            CategoryDisplayMode.LANE -> {
                binding.itemsList.layoutManager = LinearLayoutManager(
                    binding.itemsList.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
                binding.itemsList.addItemDecoration(FirstColumnSpacingDecoration(binding.itemsList))
            }

            CategoryDisplayMode.SMALL_GRID,
            CategoryDisplayMode.BIG_GRID,
            -> {
                binding.itemsList.layoutManager = GridLayoutManager(
                    binding.itemsList.context,
                    3,
                    LinearLayoutManager.VERTICAL,
                    false,
                )
                binding.itemsList.addItemDecoration(GridSpacingDecoration(binding.itemsList))
            }

            CategoryDisplayMode.SQUARISH_GRID -> {
                binding.itemsList.layoutManager = GridLayoutManager(
                    binding.itemsList.context,
                    3,
                    LinearLayoutManager.VERTICAL,
                    false,
                )
            }
        }

        // A null title sets the view to GONE so it takes no space. Any non-null title, even an
        // empty one, is shown.
        state.title?.let { title ->
            binding.titleView.visibility = VISIBLE
            binding.titleView.text = title
        } ?: run {
            binding.titleView.visibility = GONE
        }

        // Runs last, after the layout manager matches the new mode.
        adapter.submitList(state.items)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
