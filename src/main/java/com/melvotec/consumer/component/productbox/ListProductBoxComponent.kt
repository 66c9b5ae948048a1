/*
 * List-row product box that adds a remove icon and an outer promo label to the grid tile's set of
 * views. Construction inflates the layout, requires seven children, and sets the background, the
 * layout transition and three click paths: stepper actions, row taps and remove-icon taps, all
 * forwarded to actionListener using the last bound state. bind renders the stepper first on every
 * call, then returns early for a state equal to the stored one. Otherwise it fills the info,
 * discount, promo, stepper visibility, sold-out dimming, image and remove-icon visibility. Clicks
 * before the first bind are dropped.
 */
package com.melvotec.consumer.component.productbox

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melvotec.consumer.component.productbox.info.InfoComponent
import com.melvotec.consumer.component.stepper.StepperComponent
import com.melvotec.consumer.component.stepper.StepperState
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.pickery.app.R
import app.ui.extensions.loadImage
import app.ui.extensions.setTextColorRes
import com.melvotec.consumer.component.productbox.info.InfoState
import productboxbinding.ListProductBoxBinding

class ListProductBoxComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Root view plus the seven children looked up in init.
     */
    internal val binding: ListProductBoxBinding

    /**
     * Gets stepper actions mapped with the current state, OpenProductDetail on row taps, and
     * RemoveFromCart from the remove icon.
     */
    var actionListener: ((ProductBoxAction) -> Unit)? = null

    var state: ProductBoxState? = null
        private set

    init {
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        LayoutInflater.from(context).inflate(R.layout.list_product_box_component, this)
        val iconRemove = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.icon_remove)
            ?: throw missingView(R.id.icon_remove)
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.image_view)
            ?: throw missingView(R.id.image_view)
        val infoComponent = ViewBindings.findChildViewById<InfoComponent>(this, R.id.info_component)
            ?: throw missingView(R.id.info_component)
        val labelDiscount = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_discount)
            ?: throw missingView(R.id.label_discount)
        val labelPromoOuter = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.label_promo_outer)
            ?: throw missingView(R.id.label_promo_outer)
        val labelSoldOut = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_sold_out)
            ?: throw missingView(R.id.label_sold_out)
        val stepperComponent = ViewBindings.findChildViewById<StepperComponent>(this, R.id.stepper_component)
            ?: throw missingView(R.id.stepper_component)
        binding = ListProductBoxBinding(
            this,
            iconRemove,
            imageView,
            infoComponent,
            labelDiscount,
            labelPromoOuter,
            labelSoldOut,
            stepperComponent
        )
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.neutral_100))
        // Animates the visibility toggles done in bind, such as those of the discount, promo,
        // stepper and remove icon.
        layoutTransition = LayoutTransition()
        // handle clicks
        binding.stepperComponent.actionListener = { action ->
            state?.let { actionListener?.invoke(action.mapToProductBoxAction(it)) }
        }
        // handle clicks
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
        // Sends the product id and name of the last bound state; nothing happens before the first
        // bind.
        binding.iconRemove.setOnClickListener {
            state?.let {
                actionListener?.invoke(
                    ProductBoxAction.RemoveFromCart(
                        productId = it.productId,
                        productName = it.productName
                    )
                )
            }
        }
    }

    fun bind(state: ProductBoxState) {
        // Style, count, limit and price tag go to the stepper before the equality check, so
        // binding an equal state still re-renders the stepper while everything else is skipped.
        val stepperMode = if (state.isStepperDisabled) {
            StepperState.StepperStyle.Disabled
        } else {
            StepperState.StepperStyle.Default
        }
        // The price tag comes from the stock status only for sold-out products; otherwise it is
        // null.
        val productStockStatus = state.stockStatus
        binding.stepperComponent.render(
            StepperState(
                count = state.quantity,
                maxLimit = state.maxQuantity,
                style = stepperMode,
                priceTag = if (state.isSoldOut) productStockStatus.mapToAvailability() else null
            )
        )
        // For an equal state, everything below, including the promo and the image load, is
        // skipped.
        if (this.state == state) return
        this.state = state
        binding.infoComponent.bindState(InfoState(state))
        val labelDiscount = binding.labelDiscount
        if (state.hasDiscount) {
            labelDiscount.visibility = View.VISIBLE
            // requireNotNull throws IllegalArgumentException when hasDiscount is true but
            // discountPercentage is null.
            labelDiscount.text = labelDiscount.resources.getString(
                /* id = */ R.string.discount_with_percentage,
                /* ...formatArgs = */ requireNotNull(state.discountPercentage)
            )
        } else {
            labelDiscount.visibility = View.GONE
        }
        // Hide promo outer if it is not available
        val labelPromoOuter = binding.labelPromoOuter
        val promo = state.promo
        if (promo != null) {
            labelPromoOuter.visibility = View.VISIBLE
            // Set promo text
            labelPromoOuter.text = promo.text
            // Set promo text color
            setTextColorRes(labelPromoOuter, promo.colorRes)
            // Clear any icon from an earlier promo, then apply this promo's icon
            labelPromoOuter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            // With no icon, the drawables cleared above stay cleared. The icon is first set on the
            // right by resource id; if the drawable can be resolved, a tinted copy is then set at
            // the end through the relative call, which takes its place.
            promo.iconRes?.let { icon ->
                // Add drawable to end of text
                labelPromoOuter.setCompoundDrawablesWithIntrinsicBounds(
                    /* left */ 0,
                    /* top */ 0,
                    /* right */ icon,
                    /* bottom */ 0
                )
                ContextCompat.getDrawable(labelPromoOuter.context, icon)?.let {
                    val endDrawable = DrawableCompat.wrap(it)
                    // The icon is tinted with the promo colour, and SRC_IN keeps only the icon's
                    // shape, filled with that colour.
                    DrawableCompat.setTint(
                        endDrawable,
                        /* color */ ContextCompat.getColor(labelPromoOuter.context, promo.colorRes)
                    )
                    DrawableCompat.setTintMode(
                        endDrawable,
                        /* tintMode */ PorterDuff.Mode.SRC_IN
                    )
                    labelPromoOuter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        /* start */ null,
                        /* top */ null,
                        /* end */ endDrawable,
                        /* bottom */ null
                    )
                    // Gap between the text and the end icon; it is set only when an icon drawable
                    // was resolved.
                    labelPromoOuter.compoundDrawablePadding =
                        labelPromoOuter.resources.getDimensionPixelSize(R.dimen.spacing_xxs)
                }
            }
        } else {
            // With no promo the label is hidden; its old text and drawables stay but are not
            // shown.
            labelPromoOuter.visibility = View.GONE
        }
        binding.stepperComponent.visibility = if (state.isStepperVisible) View.VISIBLE else View.GONE
        // only the first stock status shows the sold-out state
        if (productStockStatus.ordinal == 0) {
            // For this status, isSoldOut picks the label plus 0.6 alpha, or no label and full
            // alpha.
            val isSoldOut = state.isSoldOut
            binding.labelSoldOut.visibility = if (isSoldOut) View.VISIBLE else View.GONE
            if (isSoldOut) {
                binding.imageView.alpha = 0.6F
            } else {
                binding.imageView.alpha = 1.0F
            }
        } else {
            // Other statuses hide the label and restore full alpha, whatever isSoldOut says.
            binding.labelSoldOut.visibility = View.GONE
            binding.imageView.alpha = 1.0F
        }
        binding.imageView.loadImage(state.image, R.drawable.product_image_placeholder)
        // The remove icon shows only when the state is removable.
        binding.iconRemove.visibility = if (state.isRemovable) View.VISIBLE else View.GONE
    }
}
