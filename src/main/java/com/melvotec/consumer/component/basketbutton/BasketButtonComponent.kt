/*
 * A basket button view that shows the subtotal and an info line about the minimum order or
 * delivery fee, and passes clicks to actionListener. The icon and title come from XML attributes
 * at construction. After that, bindState redraws from each new BasketButtonState and hides the
 * whole view for null. The same branches that pick the info text also set whether the button is
 * enabled.
 */
package com.melvotec.consumer.component.basketbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import basket.BasketButtonState
import com.pickery.app.R
import databinding.BasketButtonComponentBinding
import extensions.hide
import extensions.show
import java.math.BigDecimal
import pricing.formatted

internal class BasketButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    @VisibleForTesting
    internal val binding = BasketButtonComponentBinding.inflate(LayoutInflater.from(context), this)

    private var basketState: BasketButtonState? = null

    /**
     * Invoked with Unit on each click of the base button; while it is null, clicks do nothing.
     */
    var actionListener: ((Unit) -> Unit)? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.buttonBasketBase.setOnClickListener {
            actionListener?.invoke(Unit)
        }

        // getResourceId falls back to the bag icon and the cart title when an attribute is absent,
        // and recycle must come last because the TypedArray can't be read after it.
        context.obtainStyledAttributes(attrs, R.styleable.BasketButtonComponent, 0, 0).apply {
            // Attribute 0 is the icon, attribute 1 the title
            val buttonIconId = getResourceId(0, R.drawable.ic_bag)
            val buttonTitleId = getResourceId(1, R.string.cart_title)
            binding.imageBasketIcon.setImageResource(buttonIconId)
            binding.labelTitle.setText(buttonTitleId)
            recycle()
        }
    }

    fun getState() = basketState

    internal fun bindState(newState: BasketButtonState?) {
        // Binding an equal state again is a no-op, so repeated emissions don't redraw the view.
        if (basketState == newState) return
        basketState = newState
        if (newState == null) {
            binding.root.hide()
        } else {
            binding.root.show()
            binding.labelPrice.text = newState.subtotal.formatted()
            // The less-than check uses BigDecimal compareTo, which ignores scale. For example, a
            // subtotal of 8.00 against an enforced minimum of 10.00 disables the button and shows
            // the minimum text.
            val labelInfoText = if (newState.subtotal.amount < newState.minimumOrderValue.amount &&
                newState.isMinimumOrderValueEnforced
            ) {
                binding.buttonBasketBase.isEnabled = false
                resources.getString(R.string.cart_button_minimum).replace(
                    resources.getString(R.string.cart_button_minimum_param_minimum),
                    newState.minimumOrderValue.formatted()
                )
            } else {
                // BigDecimal equality also compares scale, so only a zero fee with scale 2 (0.00)
                // gives the free-delivery text; 0 or 0.000 goes to the fee template.
                if (newState.deliveryFee.amount == BigDecimal.ZERO.setScale(2)) {
                    // Free delivery still follows isEnabled.
                    binding.buttonBasketBase.isEnabled = newState.isEnabled
                    resources.getString(R.string.cart_button_free_delivery)
                } else {
                    binding.buttonBasketBase.isEnabled = newState.isEnabled
                    val template = resources.getString(R.string.cart_button_delivery_fee_template)
                    val amount = newState.deliveryFee.formatted()
                    val paramName = resources.getString(R.string.cart_button_delivery_fee_price_param_name)
                    template.replace(paramName, amount)
                }
            }
            // Visibility depends only on isInfoHidden, whichever text was chosen above.
            binding.labelInfo.isVisible = !newState.isInfoHidden
            binding.labelInfo.text = labelInfoText
        }
    }
}
