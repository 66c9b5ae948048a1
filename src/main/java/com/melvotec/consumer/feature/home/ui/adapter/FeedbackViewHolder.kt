/*
 * Feedback row holder whose root view is the FeedbackComponent; it passes the feed's listener on
 * to that component.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.feature.home.R
import app.ui.extensions.layoutInflater

class FeedbackViewHolder(
    parent: ViewGroup,
    actionListener: (HomeAction.FeedbackSelected) -> Unit
) :
    RecyclerView.ViewHolder(parent.layoutInflater.inflate(R.layout.feedback_item, parent, false)) {
    /**
     * The root of feedback_item must be a FeedbackComponent; otherwise this cast throws while the
     * holder is being built.
     */
    val feedbackComponent: FeedbackComponent = itemView as FeedbackComponent

    init {
        feedbackComponent.actionListener = actionListener
    }
}
