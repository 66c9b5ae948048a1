/*
 * Binds the info block of a product tile. bind finds its seven labels under one root view and
 * wraps them with it, and getRoot hands that root back.
 */
package productboxbinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.pickery.app.R

/** View binding of info_component: title, prices, deposit, packaging fee, base price and promo labels. */
class InfoBinding(
    private val rootView: View,
    val labelTitle: AppCompatTextView,
    val labelCurrentPrice: AppCompatTextView,
    val labelOldPrice: AppCompatTextView,
    val labelDeposit: AppCompatTextView,
    val labelPackagingFee: AppCompatTextView,
    val labelBasePriceWithUnit: AppCompatTextView,
    val labelPromo: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Looks up the child views of [view], naming a missing one. */
        @JvmStatic
        fun bind(view: View): InfoBinding {
            // Each lookup searches only under view. A null result throws with the id's resource
            // name, so bind never returns a binding with a missing label.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's order. All seven are AppCompatTextView, so a
            // swapped pair of ids would still compile but fill the wrong labels. The first missing
            // id stops bind with its exception.
            return InfoBinding(
                view,
                find(R.id.label_title),
                find(R.id.label_current_price),
                find(R.id.label_old_price),
                find(R.id.label_deposit),
                find(R.id.label_packaging_fee),
                find(R.id.label_base_price_with_unit),
                find(R.id.label_promo),
            )
        }
    }
}
