/*
 * Shows a category section as an optional title above a list of categories. Assigning state
 * chooses the list's layout manager and spacing from the section's layout, shows or hides the
 * title, and submits the items to the adapter. Taps on a category or on view-all become
 * HomeAction.Category actions for actionListener. The adapter callbacks read actionListener only
 * when a tap happens, so the listener can be set after construction.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import categoryadapter.CategoryAdapter
import com.pickery.app.R
import decoration.GridSpacingDecoration
import decoration.addSpacingDecoration
import decoration.clearItemDecorations
import homebinding.CategoryComponentBinding
import homestate.CategoryLayout
import homestate.HomeSectionState
import homeui.HomeAction

public class CategoryComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * A category tap sends the category's id and name; the view-all tap carries no data.
     */
    private val adapter = CategoryAdapter(
        onCategorySelected = { actionListener?.invoke(HomeAction.Category.Selected(it.category.id, it.category.name)) },
        onViewAllSelected = { actionListener?.invoke(HomeAction.Category.ViewAll) },
    )
    public var actionListener: ((HomeAction.Category) -> Unit)? = null
    public var state: HomeSectionState.Category? = null
        set(value) {
            // An equal state returns early, so the list is not rebuilt; null also returns early
            // and leaves the last content on screen.
            if (field == value || value == null) return
            field = value
            binding.recyclerviewCategories.run {
                // Every non-skipped assignment adds a new decoration, so clearing first keeps
                // spacing from piling up when the state changes.
                clearItemDecorations()
                when (value.layout) {
                    CategoryLayout.CAROUSEL -> {
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        addSpacingDecoration(R.dimen.spacing_xs, false)
                    }
                    CategoryLayout.GRID,
                    CategoryLayout.GRID_LARGE,
                    -> {
                        // GRID and GRID_LARGE both use three columns with small grid spacing, so
                        // the two values look the same here.
                        layoutManager = GridLayoutManager(context, 3)
                        addItemDecoration(
                            GridSpacingDecoration(
                                this,
                                R.dimen.spacing_s,
                                3,
                            ),
                        )
                    }
                    // GRID_PLAIN uses the same three columns as GRID but adds no spacing
                    // decoration.
                    CategoryLayout.GRID_PLAIN,
                    -> {
                        layoutManager = GridLayoutManager(context, 3)
                    }
                }
                // A null title hides the label; otherwise the label is shown with that text.
                value.title?.let {
                    binding.labelCategory.isVisible = true
                    binding.labelCategory.text = it
                } ?: run {
                    binding.labelCategory.isVisible = false
                }
                // Inside run the RecyclerView is the nearest receiver, so a bare adapter would
                // mean its generic adapter property; the qualifier reaches the CategoryAdapter
                // field, which has submitList.
                this@CategoryComponent.adapter.submitList(value.items)
            }
        }

    @VisibleForTesting
    internal val binding: CategoryComponentBinding = CategoryComponentBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.recyclerviewCategories.apply {
            // Turning off the item animator stops change animations when a new list is submitted.
            itemAnimator = null
            adapter = this@CategoryComponent.adapter
        }
    }
}
