/*
 * Holds the views of a grid product tile and returns the root through getRoot. There is no bind
 * here, so whoever builds it must look up and pass every child view.
 */
package productboxbinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.melvotec.consumer.component.productbox.info.InfoComponent
import com.melvotec.consumer.component.stepper.StepperComponent

/** View binding of grid_product_box_component: image, info block, discount and sold-out labels, stepper. */
class GridProductBoxBinding(
    private val rootView: View,
    val imageView: ShapeableImageView,
    val infoComponent: InfoComponent,
    val labelDiscount: AppCompatTextView,
    val labelSoldOut: AppCompatTextView,
    val stepperComponent: StepperComponent,
) : ViewBinding {
    /**
     * Returns the rootView given to the constructor unchanged.
     */
    override fun getRoot(): View = rootView
}
