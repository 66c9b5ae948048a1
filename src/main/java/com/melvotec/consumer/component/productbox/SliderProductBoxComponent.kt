/*
 * Renders a ProductBoxState as a fixed-width slider tile, covering the info block, quantity
 * stepper, discount and sold-out labels, and image, and reports user actions through
 * actionListener. bindState stores the state first, and the stepper and click callbacks read that
 * stored state, so no action is emitted before the first bind. The collapsed margins are captured
 * once after inflation. bindState then switches between those margins and spacing_xs depending on
 * whether the stepper is shown. Binding a state equal to the current one does nothing.
 */
package com.melvotec.consumer.component.productbox

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import com.melvotec.consumer.component.stepper.StepperState
import com.pickery.app.R
import app.ui.extensions.loadImage
import com.melvotec.consumer.component.productbox.info.InfoState
import kotlin.jvm.JvmOverloads
import productboxbinding.SliderProductBoxBinding

class SliderProductBoxComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    internal val binding: SliderProductBoxBinding
    /**
     * Margins as inflated from the layout, read in init before any bind can change them; the
     * collapsed branch of bindState restores exactly these values.
     */
    private val collapsedInfoMarginTop: Int
    private val collapsedStepperMarginStart: Int
    private val collapsedStepperMarginEnd: Int
    /**
     * Null until bindState runs; both listeners set up in init forward nothing while it is null.
     */
    var state: ProductBoxState? = null
        private set
    var actionListener: ((ProductBoxAction) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.slider_product_box_component, this)
        binding = SliderProductBoxBinding.bind(this)
        collapsedInfoMarginTop = binding.infoComponent.marginTop
        collapsedStepperMarginStart = binding.stepperComponent.marginStart
        collapsedStepperMarginEnd = binding.stepperComponent.marginEnd

        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The lambda reads the state at the moment of the stepper action, so the forwarded
        // ProductBoxAction is built from whatever was bound last, not from the state at
        // registration.
        binding.stepperComponent.actionListener = { action ->
            state?.let { state ->
                actionListener?.invoke(action.mapToProductBoxAction(state))
            }
        }

        // Do not forward clicks to product detail screen when stepper view is visible
        setOnClickListener {
            if (binding.stepperComponent.isVisible) return@setOnClickListener
            state?.let { state ->
                actionListener?.invoke(
                    ProductBoxAction.OpenProductDetail(state.productId, state.abTestTrackingData, state.promo)
                )
            }
        }
    }

    fun bindState(state: ProductBoxState) {
        // An equal state returns early, so margins, labels, stepper and image are left untouched.
        if (this.state == state) return
        this.state = state

        // when the layout params don't match the measured size, apply the slider width
        if (layoutParams.width != width || layoutParams.height != height) {
            // The height param stays WRAP_CONTENT, which is -2, and a measured height is never
            // negative. So this condition holds on every bind and the params are replaced each
            // time, with width from product_box_slider_width.
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.product_box_slider_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Expanded margins are set while the stepper is visible and the inflated margins are
        // restored when it is hidden.
        if (state.isStepperVisible) {
            with(binding.infoComponent) {
                val expandedSpacing = resources.getDimensionPixelSize(R.dimen.spacing_xs)
                // Compared first so layout params are only reassigned when the top margin actually
                // differs.
                if (this.marginTop != expandedSpacing) {
                    this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        updateMarginsRelative(top = expandedSpacing)
                    }
                }
            }

            with(binding.stepperComponent) {
                val expandedSpacing = resources.getDimensionPixelSize(R.dimen.spacing_xs)
                // Only marginStart is compared, while start and end are written together.
                if (this.marginStart != expandedSpacing) {
                    this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        updateMarginsRelative(start = expandedSpacing, end = expandedSpacing)
                    }
                }
            }
        } else {
            // The collapsed branch writes both margins unconditionally, even when they already
            // hold the inflated values.
            binding.infoComponent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                updateMarginsRelative(top = collapsedInfoMarginTop)
            }
            binding.stepperComponent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                updateMarginsRelative(start = collapsedStepperMarginStart, end = collapsedStepperMarginEnd)
            }
        }

        val expanded = state.isStepperVisible
        val myAvailability = state.stockStatus
        binding.infoComponent.bindState(InfoState(state))
        binding.stepperComponent.apply {
            // The stepper receives an availability only for a sold-out product; otherwise the last
            // argument is null.
            render(
                StepperState(
                    state.quantity,
                    state.maxQuantity,
                    StepperState.StepperStyle.Default,
                    if (state.isSoldOut) myAvailability.mapToAvailability() else null
                )
            )
        }

        with(binding.labelDiscount) {
            if (state.hasDiscount) {
                isVisible = true
                // requireNotNull throws IllegalArgumentException when hasDiscount is true but
                // discountPercentage is null, so the state must keep those two fields consistent.
                text = resources.getString(
                    R.string.discount_with_percentage,
                    requireNotNull(state.discountPercentage)
                )
            } else {
                isGone = true
            }

            // The int-only setTextAppearance exists from API 23 (M); older versions need the
            // Context overload. The style is reapplied on every bind.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.setTextAppearance(R.style.BodyM_Neutral100)
            } else {
                this.setTextAppearance(context, R.style.BodyM_Neutral100)
            }
        }

        with(binding.stepperComponent) {
            // This visibility also gates the click listener from init: while the stepper is shown,
            // tapping the box does not open product detail.
            this.isVisible = expanded
        }

        // the sold out label and image dimming only apply to the first availability value
        if (myAvailability.ordinal == 0) {
            with(binding.labelSoldOut) {
                this.isVisible = state.isSoldOut
            }
            if (state.isSoldOut) {
                // Dimming to 0.6 needs both the first stockStatus constant and isSoldOut. Every
                // other case sets alpha back to 1, so an earlier bind's dimming does not persist.
                binding.imageView.alpha = 0.6f
            } else {
                binding.imageView.alpha = 1f
            }
        } else {
            binding.labelSoldOut.isVisible = false
            binding.imageView.alpha = 1f
        }

        binding.imageView.loadImage(state.image, R.drawable.product_image_placeholder)
    }
}
