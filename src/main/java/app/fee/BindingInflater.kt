/*
 * Inflates the order-details layout and wraps its root and nine required child views in a
 * FragmentOrderDetailsBinding, as a three-argument function object that fits wherever an inflater,
 * parent and attach-flag factory is expected. The lookups run in a fixed nested order, and each
 * one is reached only when every earlier view was found. The id variable carries the last
 * attempted lookup out of the nesting. The call either returns a complete binding or throws an
 * exception naming the first missing view; it never returns a partial binding.
 */
package app.fee

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.databinding.FragmentOrderDetailsBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrderDetailsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentOrderDetailsBinding {
        // Inflating with attach set to false makes the call return the layout's own root instead
        // of the parent, which the lookups and the binding need; attaching is then done by hand.
        val resources = inflater.inflate(R.layout.fragment_order_details, parent, false)
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws here, so callers must
            // supply a parent whenever they ask for attachment.
            parent!!.addView(resources)
        }
        // Each lookup records its id first so a missing view can be reported by name.
        var id = R.id.cartSummary
        val cartSummary = ViewBindings.findChildViewById<ComposeView>(resources, id)
        if (cartSummary != null) {
            id = R.id.cartFooter
            val cartFooter = ViewBindings.findChildViewById<ComposeView>(resources, id)
            if (cartFooter != null) {
                id = R.id.cartContainer
                val cartContainer = ViewBindings.findChildViewById<FrameLayout>(resources, id)
                if (cartContainer != null) {
                    id = R.id.cartHeader
                    val cartHeader = ViewBindings.findChildViewById<ComposeView>(resources, id)
                    if (cartHeader != null) {
                        id = R.id.cartEmpty
                        val cartEmpty = ViewBindings.findChildViewById<ComposeView>(resources, id)
                        if (cartEmpty != null) {
                            id = R.id.cartBanner
                            val cartBanner = ViewBindings.findChildViewById<ComposeView>(resources, id)
                            if (cartBanner != null) {
                                id = R.id.cartTotal
                                val cartTotal = ViewBindings.findChildViewById<ComposeView>(resources, id)
                                if (cartTotal != null) {
                                    id = R.id.cartItemsList
                                    val cartItemsList = ViewBindings.findChildViewById<RecyclerView>(resources, id)
                                    if (cartItemsList != null) {
                                        id = R.id.cartPromo
                                        val cartPromo = ViewBindings.findChildViewById<ComposeView>(resources, id)
                                        if (cartPromo != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // cast requires the layout's root to be a
                                            // ConstraintLayout and throws ClassCastException
                                            // otherwise.
                                            return FragmentOrderDetailsBinding(
                                                root = resources as ConstraintLayout,
                                                cartSummary = cartSummary,
                                                cartFooter = cartFooter,
                                                cartContainer = cartContainer,
                                                cartHeader = cartHeader,
                                                cartEmpty = cartEmpty,
                                                cartBanner = cartBanner,
                                                cartTotal = cartTotal,
                                                cartItemsList = cartItemsList,
                                                cartPromo = cartPromo
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Leaving the nesting leaves id at the first lookup that returned null: if cartSummary and
        // cartFooter are found but cartContainer is not, the message names cartContainer's
        // resource and the later views are never checked.
        val resourceName = resources.resources.getResourceName(id)
        throw NullPointerException(
            "Missing required view with ID: ".plus(resourceName)
        )
    }
}
