/*
 * Shows a collection slider section as an optional title above a horizontal list of collections.
 * Each new state resets the list to a horizontal linear layout with extra-small spacing, shows or
 * hides the title, and maps the section's collections to CollectionItem values for the adapter. A
 * tapped collection becomes a HomeAction.CollectionSelected with its id, title and selected
 * vendor. That action goes to actionListener if one is set when the tap happens.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collection.CollectionAdapter
import collection.CollectionItem
import com.pickery.app.R
import decoration.addSpacingDecoration
import decoration.clearItemDecorations
import homebinding.CollectionSliderHomeComponentBinding
import homestate.HomeSectionState
import homeui.HomeAction

public class CollectionSliderHomeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val adapter = CollectionAdapter(
        onCategorySelected = {
            actionListener?.invoke(
                HomeAction.CollectionSelected(
                    id = it.collection.id,
                    title = it.collection.title,
                    selectedVendor = it.selectedVendor,
                ),
            )
        },
    )

    public var actionListener: ((HomeAction.CollectionSelected) -> Unit)? = null

    public var state: HomeSectionState.CollectionSlider? = null
        set(value) {
            // An equal state returns early, so nothing is rebuilt; a null state returns early and
            // keeps the old content.
            if (field == value || value == null) return
            field = value
            binding.recyclerviewCategories.run {
                // The spacing decoration is cleared before it is added again, so repeated states
                // do not stack spacing.
                clearItemDecorations()
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addSpacingDecoration(R.dimen.spacing_xs, false)
            }
            value.title?.let {
                binding.labelCategory.isVisible = true
                binding.labelCategory.text = it
            } ?: run {
                binding.labelCategory.isVisible = false
            }
            // Each collection is reduced to its id, title and image URL before the list is
            // submitted.
            this@CollectionSliderHomeComponent.adapter.submitList(
                value.collections.map { CollectionItem(it.id, it.title, it.imageUrl) },
            )
        }

    internal val binding: CollectionSliderHomeComponentBinding =
        CollectionSliderHomeComponentBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.recyclerviewCategories.apply {
            itemAnimator = null
            adapter = this@CollectionSliderHomeComponent.adapter
        }
    }
}
