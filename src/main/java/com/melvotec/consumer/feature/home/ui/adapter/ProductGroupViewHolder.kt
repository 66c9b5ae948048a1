/*
 * Product group row holder that inflates product_group and keeps the impression scroll listener
 * and the action listener for the group inside it.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.feature.home.R
import databinding.ProductGroupBinding
import app.ui.extensions.layoutInflater
import app.preload.ImpressionScrollListener

class ProductGroupViewHolder(
    parent: ViewGroup,
    val impressionCapturer: ImpressionScrollListener,
    val listener: (Any) -> Unit
) : RecyclerView.ViewHolder(parent.layoutInflater.inflate(R.layout.product_group, parent, false)) {
    /**
     * Binds the itemView that the superclass constructor has already inflated.
     */
    val binding: ProductGroupBinding = ProductGroupBinding.bind(itemView)
}
