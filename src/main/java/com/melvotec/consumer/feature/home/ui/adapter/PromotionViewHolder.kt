/*
 * Promotion row holder whose root view is the PromotionComponent; it passes the feed's listener on
 * to that component.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.feature.home.R
import app.ui.extensions.layoutInflater

class PromotionViewHolder(
    parent: ViewGroup,
    actionListener: (HomeAction.PromotionSelected) -> Unit
) :
    RecyclerView.ViewHolder(parent.layoutInflater.inflate(R.layout.promotion_item, parent, false)) {
    /**
     * The root of promotion_item must be a PromotionComponent; otherwise this cast throws while
     * the holder is being built.
     */
    val promotionComponent: PromotionComponent = itemView as PromotionComponent

    init {
        promotionComponent.actionListener = actionListener
    }
}
