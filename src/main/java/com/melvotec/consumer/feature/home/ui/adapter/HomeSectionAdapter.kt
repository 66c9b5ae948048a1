/*
 * Shows the home screen as a list of sections, with one view holder kind for each kind of
 * HomeSectionState. getItemViewType maps each state to a type constant. onCreateViewHolder builds
 * the matching holder and gives it the shared action listener, and onBindViewHolder casts the
 * holder back and binds the item. The two mappings must agree, or the cast throws
 * ClassCastException. The adapter keeps the RecyclerView it is attached to, so it can call
 * RecyclerViewHelper.refresh after each list change and when the observed lifecycle is destroyed.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import homestate.HomeSectionState
import homeui.CategoryViewHolder
import homeui.CollectionSliderViewHolder
import homeui.FeedbackViewHolder
import homeui.HeaderViewHolder
import homeui.HomeAction
import homeui.HomeSectionDiffCallback
import homeui.PromotionViewHolder
import homeui.SwimlaneViewHolder
import homeui.ViewAllCategoriesViewHolder
import viewhelper.RecyclerViewHelper

public class HomeSectionAdapter(
    lifecycle: LifecycleOwner,
    private var actionListener: ((HomeAction) -> Unit)?,
) : ListAdapter<HomeSectionState, RecyclerView.ViewHolder>(HomeSectionDiffCallback()), DefaultLifecycleObserver {
    /**
     * Set only while the adapter is attached and null otherwise, so the refresh calls do nothing
     * when the adapter is detached.
     */
    private var recyclerView: RecyclerView? = null

    private companion object {
        /**
         * These values only tell holder kinds apart; getItemViewType decides which section uses
         * each one, whatever the constant names suggest.
         */
        private const val TYPE_CATEGORY_HORIZONTAL = 0
        private const val TYPE_CATEGORY_GRID = 1
        private const val TYPE_CATEGORY_TOP_VENDORS = 2
        private const val TYPE_PROMO_VENDOR = 3
        private const val TYPE_PROMO_BANNER = 4
        private const val TYPE_PROMO_FEEDBACK = 5
        private const val TYPE_PROMO_CATEGORIES = 6
    }

    init {
        // Passing this to the lifecycle during construction triggers a LeakingThis warning, which
        // is suppressed; from here on, onDestroy is called when the owner is destroyed.
        @Suppress("LeakingThis")
        lifecycle.lifecycle.addObserver(this)
    }

    /**
     * The when has no else branch, so adding a HomeSectionState subtype will not compile until it
     * is mapped here. Header and ViewAllCategories are matched by equality, and the rest by type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        HomeSectionState.Header -> TYPE_CATEGORY_HORIZONTAL
        HomeSectionState.ViewAllCategories -> TYPE_CATEGORY_GRID
        is HomeSectionState.Category -> TYPE_CATEGORY_TOP_VENDORS
        is HomeSectionState.Swimlane -> TYPE_PROMO_VENDOR
        is HomeSectionState.Promotion -> TYPE_PROMO_BANNER
        is HomeSectionState.Feedback -> TYPE_PROMO_FEEDBACK
        is HomeSectionState.CollectionSlider -> TYPE_PROMO_CATEGORIES
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            // The header and view-all sections carry no data to bind, so their holders stay as
            // they were created.
            HomeSectionState.Header -> Unit
            HomeSectionState.ViewAllCategories -> Unit
            is HomeSectionState.Category -> {
                holder as CategoryViewHolder
                holder.bind(item)
            }
            is HomeSectionState.Swimlane.Personalised -> {
                // The Personalised, Highlighted and Default swimlanes all share the single
                // SwimlaneViewHolder type, and each binds only its content.
                holder as SwimlaneViewHolder
                holder.bindViewType(item.content)
            }
            is HomeSectionState.Swimlane.Highlighted -> {
                holder as SwimlaneViewHolder
                holder.bindViewType(item.content)
            }
            is HomeSectionState.Swimlane.Default -> {
                holder as SwimlaneViewHolder
                holder.bindViewType(item.content)
            }
            is HomeSectionState.Promotion -> {
                holder as PromotionViewHolder
                holder.bind(item)
            }
            is HomeSectionState.Feedback -> {
                holder as FeedbackViewHolder
                holder.bind(item)
            }
            is HomeSectionState.CollectionSlider -> {
                holder as CollectionSliderViewHolder
                holder.bind(item)
            }
        }
    }

    /**
     * A view type missing from this when throws IllegalStateException with the type number.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_CATEGORY_HORIZONTAL -> HeaderViewHolder(parent, actionListener)
        TYPE_CATEGORY_GRID -> ViewAllCategoriesViewHolder(parent, actionListener)
        TYPE_CATEGORY_TOP_VENDORS -> CategoryViewHolder(parent, actionListener)
        TYPE_PROMO_VENDOR -> SwimlaneViewHolder(parent, actionListener)
        TYPE_PROMO_BANNER -> PromotionViewHolder(parent, actionListener)
        TYPE_PROMO_FEEDBACK -> FeedbackViewHolder(parent, actionListener)
        TYPE_PROMO_CATEGORIES -> CollectionSliderViewHolder(parent, actionListener)
        else -> error("Unknown view type: $viewType")
    }

    /**
     * After each diff is committed, the attached list is passed to RecyclerViewHelper.refresh.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<HomeSectionState>,
        currentList: MutableList<HomeSectionState>,
    ) {
        super.onCurrentListChanged(previousList, currentList)
        recyclerView?.let { RecyclerViewHelper.refresh(it) }
    }

    /**
     * Drops the reference so the adapter does not hold on to a list it no longer belongs to.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Refreshes the attached list once more when the lifecycle owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        recyclerView?.let { RecyclerViewHelper.refresh(it) }
    }
}
