/*
 * Holds the views of a horizontal product tile and returns the root through getRoot. The info
 * block is a HorizontalInfoComponent, and the caller must look up and pass every view, since no
 * bind is shown here.
 */
package productboxbinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.melvotec.consumer.component.productbox.info.HorizontalInfoComponent
import com.melvotec.consumer.component.stepper.StepperComponent

/** View binding of horizontal_product_box_component: image, horizontal info block, discount and sold-out labels, stepper. */
class HorizontalProductBoxBinding(
    private val rootView: View,
    val imageView: ShapeableImageView,
    val infoComponent: HorizontalInfoComponent,
    val labelDiscount: AppCompatTextView,
    val labelSoldOut: AppCompatTextView,
    val stepperComponent: StepperComponent,
) : ViewBinding {
    /**
     * Returns the rootView given to the constructor unchanged.
     */
    override fun getRoot(): View = rootView
}
