/*
 * Holds the views of a list product tile, which adds a remove icon and an outer promo label to the
 * grid tile's set, and returns the root through getRoot. There is no bind here, so the caller
 * passes each view already looked up.
 */
package productboxbinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.melvotec.consumer.component.productbox.info.InfoComponent
import com.melvotec.consumer.component.stepper.StepperComponent

/** View binding of list_product_box_component: remove icon, image, info block, discount, promo and sold-out labels, stepper. */
class ListProductBoxBinding(
    private val rootView: View,
    val iconRemove: AppCompatImageView,
    val imageView: ShapeableImageView,
    val infoComponent: InfoComponent,
    val labelDiscount: AppCompatTextView,
    val labelPromoOuter: MaterialTextView,
    val labelSoldOut: AppCompatTextView,
    val stepperComponent: StepperComponent,
) : ViewBinding {
    /**
     * Returns the rootView given to the constructor unchanged.
     */
    override fun getRoot(): View = rootView
}
