/*
 * Binds a slider product tile. bind looks up the image, info block, discount and sold-out labels,
 * and stepper under one root view, then builds the binding from them, and getRoot returns that
 * root.
 */
package productboxbinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.melvotec.consumer.component.productbox.info.InfoComponent
import com.melvotec.consumer.component.stepper.StepperComponent
import com.pickery.app.R

/** View binding of slider_product_box_component: image, info block, discount and sold-out labels, stepper. */
class SliderProductBoxBinding(
    private val rootView: View,
    val imageView: ShapeableImageView,
    val infoComponent: InfoComponent,
    val labelDiscount: AppCompatTextView,
    val labelSoldOut: AppCompatTextView,
    val stepperComponent: StepperComponent,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Looks up the child views of [view], naming a missing one. */
        @JvmStatic
        fun bind(view: View): SliderProductBoxBinding {
            // The type parameter of find is taken from the constructor parameter each result
            // fills. A null lookup throws with the id's resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The lookups run in argument order, and the first missing id throws, so no binding is
            // built from a partial set of views.
            return SliderProductBoxBinding(
                view,
                find(R.id.image_view),
                find(R.id.info_component),
                find(R.id.label_discount),
                find(R.id.label_sold_out),
                find(R.id.stepper_component),
            )
        }
    }
}
