/*
 * Feedback section view: it inflates its own layout and forwards button clicks to a
 * FeedbackClickListener, which receives this component. The holder supplies actionListener and
 * state, and both start as null.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvotec.consumer.feature.home.R
import com.melvotec.consumer.feature.home.Section
import databinding.FeedbackBinding
import home.events.FeedbackClickListener

class FeedbackComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    internal val binding: FeedbackBinding

    var actionListener: ((HomeAction.FeedbackSelected) -> Unit)? = null

    var state: Section.FeedbackSection? = null

    init {
        // The layout is inflated with this view as its root, so its children become children of
        // this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.feedback_component, this)
        binding = FeedbackBinding.bind(this)
        // The listener gets the whole component rather than copies of its fields.
        binding.button.setOnClickListener(FeedbackClickListener(this))
    }
}
