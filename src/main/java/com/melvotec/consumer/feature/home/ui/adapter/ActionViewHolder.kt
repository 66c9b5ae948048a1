/*
 * Home feed row holder that inflates a CategoryBinding into its parent and keeps the listener that
 * receives HomeAction events from the row.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import homebinding.CategoryBinding
import app.ui.extensions.layoutInflater

class ActionViewHolder
private constructor(
    val binding: CategoryBinding,
    val actionListener: (HomeAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    // The only public constructor; it builds the binding from the parent.
    constructor(
        parent: ViewGroup,
        actionListener: (HomeAction) -> Unit
    ) : this(
        binding =
        CategoryBinding.inflate(parent.layoutInflater, parent),
        actionListener = actionListener
    )
}
