/*
 * Home-screen toolbar with a clickable address block, a menu button and two Compose areas. The top
 * area holds a delivery-options button and the bottom area an order-tracking banner. bindState
 * stores the state, returns on an equal state, and otherwise refreshes the texts and resets both
 * Compose contents. The Compose lambdas read this.state rather than the parameter, so they render
 * the most recently bound state. Clicks are turned into ToolbarHomeAction values through
 * actionListener, which is read at click time.
 */
package com.melvotec.consumer.component.toolbar.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ui.toolbar2.ToolbarHomeBinding
import app.orders.tracking.OrderTrackingBanner
import app.ui.toolbar.DeliveryButton
import app.ui.toolbar.ToolbarHomeBadgeClick
import app.ui.toolbar.ToolbarHomeState

class ToolbarHomeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    internal val binding = ToolbarHomeBinding.inflate(LayoutInflater.from(context), this)

    var actionListener: ((ToolbarHomeAction) -> Unit)? = null

    var state: ToolbarHomeState? = null
        private set

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        setBackgroundColor(ContextCompat.getColor(context, ui.constants.R.color.palette_main1))
        // The whole address block acts as one click target.
        binding.content.root.setOnClickListener { actionListener?.invoke(ToolbarHomeAction.SelectAddress) }
        binding.button.setOnClickListener { actionListener?.invoke(ToolbarHomeAction.SelectMenu) }
    }

    internal fun bindState(state: ToolbarHomeState) {
        if (this.state == state) return
        this.state = state

        binding.content.apply {
            subtitle.setText(state.openCloseInfo)
            labelAddress.setText(state.address)
        }
        val topCompose = binding.composeTop
        // Renders nothing when deliveryOptionsButtonState is null, and the top area's visibility
        // is left unchanged.
        topCompose.setContent { this.state?.deliveryOptionsButtonState?.let { DeliveryButton(it) { actionListener?.invoke(ToolbarHomeAction.SelectOrderPlanning) } } }

        val bottomCompose = binding.composeBottom
        // The bottom area is hidden when there is no banner state, so it takes no space.
        bottomCompose.visibility = if (state.orderTrackingBannerState != null) VISIBLE else GONE
        bottomCompose.setContent {
            // Banner clicks go through ToolbarHomeBadgeClick, built from this component and the
            // current banner state.
            this.state?.orderTrackingBannerState?.let { OrderTrackingBanner(it, onButtonClick = ToolbarHomeBadgeClick(this, it)) }
        }

        binding.button.visibility = if (state.isMenuVisible) VISIBLE else GONE
    }

    /**
     * The address label inside the content block, which is the same view bindState fills with
     * state.address.
     */
    val addressView: View
        get() = binding.content.labelAddress
}
