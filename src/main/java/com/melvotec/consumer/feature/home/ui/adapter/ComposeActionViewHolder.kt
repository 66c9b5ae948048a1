/*
 * Home feed row holder that inflates compose_action and keeps a binding to it, plus a listener for
 * HomeAction events.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.feature.home.R
import homebinding.CategoryBinding as ComposeActionBinding
import app.ui.extensions.layoutInflater

class ComposeActionViewHolder(
    parent: ViewGroup,
    val actionListener: (HomeAction) -> Unit,
) : RecyclerView.ViewHolder(parent.layoutInflater.inflate(R.layout.compose_action, parent, false)) {
    /**
     * Bound after the superclass constructor has inflated the layout, so itemView is already set.
     */
    val binding: ComposeActionBinding = ComposeActionBinding.bind(itemView)
}
