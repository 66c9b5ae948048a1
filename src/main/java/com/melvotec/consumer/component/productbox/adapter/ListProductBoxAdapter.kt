/*
 * Binds a single-type list where every row is a ListProductBoxViewHolder that renders one
 * ProductBoxState. A bind with a payload renders the first payload when it is a ProductBoxState
 * and otherwise leaves the row as it is. Without a payload it defers to the superclass. Recycling
 * runs the superclass handling first and then unbinds the holder's binding. The adapter registers
 * itself with the given lifecycle at construction.
 */
package com.melvotec.consumer.component.productbox.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import productboxdiff.ListProductBoxItemCallback
import productboxholder.ListProductBoxViewHolder
import productboxstate.ProductBoxAction
import productboxstate.ProductBoxState
import productboxstyle.ProductBoxStyleParams
import productboxstyle.ProductBoxViewPool
import productboxstyle.ProductImageLoader

/**
 * Displays product boxes in a list.
 */
@Suppress("TooManyFunctions")
class ListProductBoxAdapter(
    lifecycleOwner: LifecycleOwner,
    recycledViewPool: ProductBoxViewPool,
    imageLoader: ProductImageLoader,
    private val onItemClick: (ProductBoxAction) -> Unit,
) : ProductBoxAdapter(
    itemCallback = ListProductBoxItemCallback(1),
    styleParams = ProductBoxStyleParams(
        imageLoader = imageLoader,
    ),
    recycledViewPool = recycledViewPool,
    imageLoader = imageLoader,
) {

    init {
        // Adds this adapter as an observer on the owner's lifecycle at construction.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The view type is ignored, because there is only one row layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = ListProductBoxViewHolder(parent, onItemClick)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as ListProductBoxViewHolder
        // Only the first payload is considered.
        val payload = payloads.firstOrNull()

        // With no payload, the bind is handed to the superclass along with the empty payload list.
        if (payload == null) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            (payload as? ProductBoxState)?.let { viewHolder.binding.render(it) }
        }
    }

    /**
     * A full bind casts the item to ProductBoxState, so any other item type throws a
     * ClassCastException.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as ListProductBoxViewHolder).binding.render(getItem(position) as ProductBoxState)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ListProductBoxViewHolder

        // The superclass handles recycling before the binding is unbound, so the holder is
        // released only after that step.
        super.onViewRecycled(viewHolder)
        viewHolder.binding.unbind()
    }
}
