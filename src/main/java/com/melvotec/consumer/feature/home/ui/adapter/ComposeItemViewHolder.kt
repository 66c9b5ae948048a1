/*
 * Home feed row holder for compose_item; its listener only accepts CollectionSelected actions.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.feature.home.R
import homebinding.CategoryBinding as ComposeItemBinding
import app.ui.extensions.layoutInflater

class ComposeItemViewHolder(
    parent: ViewGroup,
    val actionListener: (HomeAction.CollectionSelected) -> Unit
) : RecyclerView.ViewHolder(parent.layoutInflater.inflate(R.layout.compose_item, parent, false)) {
    /**
     * Binds the itemView that the superclass constructor just inflated.
     */
    val binding: ComposeItemBinding = ComposeItemBinding.bind(itemView)
}
