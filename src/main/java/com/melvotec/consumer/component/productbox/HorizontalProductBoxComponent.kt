/*
 * Horizontal product tile built like the grid one: it inflates its layout, requires five children
 * and wraps them in binding. Stepper actions are mapped with the current state and forwarded to
 * actionListener, and taps on the tile become OpenProductDetail unless the stepper is visible.
 * Both paths do nothing while state or actionListener is null.
 */
package com.melvotec.consumer.component.productbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melvotec.consumer.component.productbox.info.HorizontalInfoComponent
import com.melvotec.consumer.component.stepper.StepperComponent
import com.google.android.material.imageview.ShapeableImageView
import com.pickery.app.R
import productboxbinding.HorizontalProductBoxBinding

@Suppress("unused")
class HorizontalProductBoxComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Root view plus the five children found in init.
     */
    internal val binding: HorizontalProductBoxBinding

    /**
     * One sink for mapped stepper actions and detail-open requests.
     */
    var actionListener: ((ProductBoxAction) -> Unit)? = null

    /**
     * Read by both click handlers at click time; the setter is private to this class.
     */
    var state: ProductBoxState? = null
        private set

    init {
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        LayoutInflater.from(context).inflate(R.layout.horizontal_product_box_component, this)
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.image_view)
            ?: throw missingView(R.id.image_view)
        val infoComponent = ViewBindings.findChildViewById<HorizontalInfoComponent>(this, R.id.info_component)
            ?: throw missingView(R.id.info_component)
        val labelDiscount = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_discount)
            ?: throw missingView(R.id.label_discount)
        val labelSoldOut = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_sold_out)
            ?: throw missingView(R.id.label_sold_out)
        val stepperComponent = ViewBindings.findChildViewById<StepperComponent>(this, R.id.stepper_component)
            ?: throw missingView(R.id.stepper_component)
        // Positional arguments follow the order root, image, info, discount, sold-out label,
        // stepper.
        binding = HorizontalProductBoxBinding(
            this,
            imageView,
            infoComponent,
            labelDiscount,
            labelSoldOut,
            stepperComponent
        )
        // handle clicks
        binding.stepperComponent.actionListener = { action ->
            state?.let { actionListener?.invoke(action.mapToProductBoxAction(it)) }
        }
        // The tap reads state lazily, so the detail event carries the id, A/B tracking data and
        // promo of the state held at that moment.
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
}
