/*
 * Grid product tile that turns a ProductBoxState into views and user taps into ProductBoxAction
 * values. Construction inflates the layout, gathers five required children into binding, and
 * routes both stepper actions and taps on the tile to the single actionListener using the last
 * bound state. bind stores the state and renders the info, stepper, discount label, sold-out
 * dimming and image, doing nothing for a state equal to the stored one. Until the first bind,
 * state is null and every click is dropped.
 */
package com.melvotec.consumer.component.productbox

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melvotec.consumer.component.productbox.info.InfoComponent
import com.melvotec.consumer.component.stepper.StepperComponent
import com.melvotec.consumer.component.stepper.StepperState
import com.google.android.material.imageview.ShapeableImageView
import com.pickery.app.R
import app.ui.extensions.loadImage
import com.melvotec.consumer.component.productbox.info.InfoState
import productboxbinding.GridProductBoxBinding

class GridProductBoxComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    internal val binding: GridProductBoxBinding

    /**
     * Receives stepper actions mapped with the current state, and OpenProductDetail for taps on
     * the tile.
     */
    var actionListener: ((ProductBoxAction) -> Unit)? = null

    /**
     * Last state given to bind; the click handlers read it at click time, so actions refer to the
     * product shown at that moment.
     */
    var state: ProductBoxState? = null
        private set

    init {
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Inflating into this view makes the layout's children its own, which the lookups below
        // search.
        LayoutInflater.from(context).inflate(R.layout.grid_product_box_component, this)
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.image_view)
            ?: throw missingView(R.id.image_view)
        val infoComponent = ViewBindings.findChildViewById<InfoComponent>(this, R.id.info_component)
            ?: throw missingView(R.id.info_component)
        val labelDiscount = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_discount)
            ?: throw missingView(R.id.label_discount)
        val labelSoldOut = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_sold_out)
            ?: throw missingView(R.id.label_sold_out)
        val stepperComponent = ViewBindings.findChildViewById<StepperComponent>(this, R.id.stepper_component)
            ?: throw missingView(R.id.stepper_component)
        binding = GridProductBoxBinding(
            this,
            imageView,
            infoComponent,
            labelDiscount,
            labelSoldOut,
            stepperComponent
        )
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Animates child visibility changes, such as bind toggling the discount label or the
        // stepper.
        layoutTransition = LayoutTransition()
        // handle clicks
        binding.stepperComponent.actionListener = { action ->
            state?.let { actionListener?.invoke(action.mapToProductBoxAction(it)) }
        }
        setOnClickListener {
            // Do not forward clicks to product detail screen when stepper view is visible
            if (binding.stepperComponent.isVisible) return@setOnClickListener
            state?.let { state ->
                actionListener?.invoke(
                    ProductBoxAction.OpenProductDetail(
                        productId = state.productId,
                        abTestVariant = state.abTestTrackingData,
                        promo = state.promo
                    )
                )
            }
        }
    }

    fun bind(state: ProductBoxState) {
        // For an equal state this returns before any rendering, so the image is not reloaded
        // either.
        if (this.state == state) return
        this.state = state
        binding.infoComponent.bindState(InfoState(state))
        val productStockStatus = state.stockStatus
        // The price tag is only derived from the stock status when the product is sold out;
        // otherwise the stepper gets null.
        val stepperState = StepperState(
            count = state.quantity,
            maxLimit = state.maxQuantity,
            priceTag = if (state.isSoldOut) productStockStatus.mapToAvailability() else null
        )
        binding.stepperComponent.render(stepperState)
        val labelDiscount = binding.labelDiscount
        if (state.hasDiscount) {
            labelDiscount.visibility = View.VISIBLE
            // requireNotNull throws IllegalArgumentException if hasDiscount is true but
            // discountPercentage is null.
            labelDiscount.text = labelDiscount.resources.getString(
                /* id = */ R.string.discount_with_percentage,
                /* ...formatArgs = */ requireNotNull(state.discountPercentage)
            )
        } else {
            labelDiscount.visibility = View.GONE
        }
        binding.stepperComponent.visibility = if (state.isStepperVisible) View.VISIBLE else View.GONE
        // only the first stock status shows the sold-out state
        if (productStockStatus.ordinal == 0) {
            // For this status, sold out gives the label and 0.6 alpha; otherwise there is no label
            // and alpha is 1.0.
            val isSoldOut = state.isSoldOut
            binding.labelSoldOut.visibility = if (isSoldOut) View.VISIBLE else View.GONE
            if (isSoldOut) {
                binding.imageView.alpha = SOLD_OUT_IMAGE_OPACITY
            } else {
                binding.imageView.alpha = ORIGINAL_IMAGE_OPACITY
            }
        } else {
            // Any other stock status hides the label and keeps full opacity, even when isSoldOut
            // is true.
            binding.labelSoldOut.visibility = View.GONE
            binding.imageView.alpha = ORIGINAL_IMAGE_OPACITY
        }
        binding.imageView.loadImage(state.image, R.drawable.product_image_placeholder)
    }

    /**
     * Alpha is set on every render path, because a box that is bound again keeps the opacity from
     * its previous state.
     */
    private companion object {
        const val SOLD_OUT_IMAGE_OPACITY = 0.6F
        const val ORIGINAL_IMAGE_OPACITY = 1.0F
    }
}
