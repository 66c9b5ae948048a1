/*
 * Inflates the collection slider layout into a fixed-size frame with a rounded background, and
 * turns a click on the frame into an action that opens a product list page. The click handler
 * reads the current state for the web URL and slug it forwards. While state is null, clicks do
 * nothing. A click with state set but no action listener is dropped as well.
 */
package com.melvotec.consumer.component.collectionslider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pickery.app.R
import componentmodel.CollectionSliderState
import slideraction.CollectionSliderAction
import sliderbinding.CollectionSliderComponentBinding
import viewstyle.applyComponentStyle

/**
 * Component for Collections slider.
 */
class CollectionSliderComponent constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    internal val binding: CollectionSliderComponentBinding

    /**
     * Current state of the component, or null if no state has been set.
     */
    var state: CollectionSliderState? = null
        private set

    /**
     * Consumer-facing API for reaction to the actions from this component.
     */
    var actionListener: ((CollectionSliderAction) -> Unit)? = null

    init {
        val CollectionSliderComponent = LayoutInflater.from(context)
            .inflate(R.layout.collection_slider_component, this)

        // Inflating with this as the root attaches the layout and returns this component, so the
        // binding is bound to the component itself.
        binding = CollectionSliderComponentBinding.bind(CollectionSliderComponent)

        // Sets a fixed width and height from dimension resources, which replaces any layout params
        // set before init.
        FrameLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.collection_item_width), resources.getDimensionPixelSize(R.dimen.collection_item_height)).run { layoutParams = this }

        setOnClickListener {
            state?.run {
                when (it) {
                    // Only a click whose view is this component matches, so the action fires for
                    // the frame itself.
                    this@CollectionSliderComponent -> { actionListener?.invoke(CollectionSliderAction.OpenProductListPage(webUrl, slug)) }
                }
            }
        }

        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded)
        // Clips the children to the outline of the rounded background, so their content follows
        // its corners.
        clipToOutline = true
        applyComponentStyle()
    }
}
