/*
 * Shows ProductBox items through the impression-tracking base adapter, so scrolling, list changes
 * and lifecycle events feed impression reporting. Construction registers the adapter with the
 * owner's lifecycle, which lets resume and pause events drive impression updates. Each holder
 * receives the action listener, and items are bound in full by position or partially from a
 * ProductBox payload.
 */
package com.melvotec.consumer.component.productbox.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import diff.ItemDiffCallback
import impression.DefaultImpressionLogger
import impression.ImpressionHandler
import impression.VisibilityChecker
import logging.ErrorLogger
import productboxmodel.ProductBox
import productboxmodel.ProductBoxAction
import productboxui.ProductBoxViewHolder

class SliderProductBoxAdapter(
    lifecycleOwner: LifecycleOwner?,
    visibilityChecker: VisibilityChecker,
    impressionHandler: ImpressionHandler,
    private val actionListener: (ProductBoxAction) -> Unit,
) : ProductBoxAdapter<ProductBox, ProductBoxViewHolder>(
    ItemDiffCallback(1),
    DefaultImpressionLogger(impressionHandler),
    visibilityChecker,
    impressionHandler,
) {

    init {
        // apply returns the owner, so the error branch runs only when the owner is null; the
        // adapter is then never observed and lifecycle-driven impression updates do not happen.
        lifecycleOwner?.apply {
            lifecycle.addObserver(this@SliderProductBoxAdapter)
        } ?: ErrorLogger.log("initSliderProductBoxAdapter: LifecycleOwner null")
    }

    override fun onBindViewHolder(holder: ProductBoxViewHolder, position: Int) {
        val item = getItem(position)

        holder.productBoxView.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductBoxViewHolder =
        ProductBoxViewHolder(parent, actionListener)

    /**
     * Rebinds the product box from the first payload if it is a [ProductBox].
     */
    override fun onBindViewHolder(holder: ProductBoxViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload counts; any further payloads are ignored.
        val payload = payloads.firstOrNull()

        if (payload == null) {
            // With no payload, the base RecyclerView implementation calls the two-argument
            // onBindViewHolder, which binds the item at that position.
            super.onBindViewHolder(holder, position, payloads)
        } else if (payload is ProductBox) {
            holder.productBoxView.bind(payload)
        }
    }
}
