/*
 * Binds a grid that mixes header (CTA) rows and product rows. Each item's state class picks the
 * view type, the view type picks the holder class, and binding renders the matching state into
 * that holder. A bind with a payload renders the first payload straight into the holder when its
 * class matches the holder's. Without a payload it defers to the superclass. The adapter registers
 * itself with the given lifecycle at construction.
 */
package com.melvotec.consumer.component.productbox.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import componentmodel.GridProductBoxItemCallback
import imagestyle.ImageOptions
import productboxholder.GridProductBoxViewHolder
import productboxholder.GridProductBoxViewState
import productboxstate.ProductBoxAction
import productboxstyle.ProductBoxStyleParams
import productboxstyle.ProductBoxViewPool
import productboxstyle.ProductImageLoader

/**
 * Displays product boxes in a grid fashion.
 */
class GridProductBoxAdapter(
    lifecycleOwner: LifecycleOwner,
    recycledViewPool: ProductBoxViewPool,
    imageLoader: ProductImageLoader,
    private val onItemClick: (ProductBoxAction) -> Unit,
) : ProductBoxAdapter(
    itemCallback = GridProductBoxItemCallback(1),
    styleParams = ProductBoxStyleParams(
        imageLoader = imageLoader,
        imageOptions = ImageOptions.create(0),
    ),
    recycledViewPool = recycledViewPool,
    imageLoader = imageLoader,
) {

    init {
        // Adds this adapter as an observer on the owner's lifecycle at construction.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Any item that is not a GridProductBoxViewState fails this cast with a ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position) as GridProductBoxViewState) {
        is GridProductBoxViewState.GridProductBoxHeaderState -> VIEW_TYPE_CTA
        is GridProductBoxViewState.GridProductBoxItemState -> VIEW_TYPE_PRODUCT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        // Header holders take no click callback; only product holders forward ProductBoxAction
        // clicks to onItemClick.
        VIEW_TYPE_CTA -> GridProductBoxViewHolder.Header(parent)
        VIEW_TYPE_PRODUCT -> GridProductBoxViewHolder.Item(parent, onItemClick)
        else -> error("Unhandled view type!")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as GridProductBoxViewHolder
        // Only the first payload is used, and any others in the list are ignored.
        val payload = payloads.firstOrNull()

        if (payload == null) {
            // With no payload, the bind is handed to the superclass along with the empty payload
            // list.
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            // If the payload's class does not match the holder's, neither branch runs and the row
            // keeps its old content.
            when {
                payload is GridProductBoxViewState.GridProductBoxItemState && viewHolder is GridProductBoxViewHolder.Item -> viewHolder.binding.render(payload.state)
                payload is GridProductBoxViewState.GridProductBoxHeaderState && viewHolder is GridProductBoxViewHolder.Header -> viewHolder.titleView.setText(payload.title)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Both casts here assume the holder and the item agree with getItemViewType; a mismatch
        // throws a ClassCastException.
        val viewHolder = holder as GridProductBoxViewHolder
        val item = getItem(position)

        when (viewHolder) {
            is GridProductBoxViewHolder.Header -> viewHolder.titleView.setText((item as GridProductBoxViewState.GridProductBoxHeaderState).title)
            is GridProductBoxViewHolder.Item -> viewHolder.binding.render((item as GridProductBoxViewState.GridProductBoxItemState).state)
        }
    }

    private companion object {
        /**
         * For example, a header state maps to 0, which creates a Header holder, and an item state
         * maps to 1, which creates an Item holder.
         */
        const val VIEW_TYPE_CTA = 0
        const val VIEW_TYPE_PRODUCT = 1
    }
}
