/*
 * Inflates a layout into this LinearLayout and keeps it, with its required RecyclerView, in a
 * binding. On attach an optional presenter is hooked to the list's scroll callbacks, captures
 * impressions and receives the list; on detach it is told to detach.
 */
package app.swimlane

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BindingRootHolder
import app.orderdetails.productlist.ProductImpressionAdapter

/**
 * Hosts the swimlane list and tracks its impressions while attached.
 */
@SuppressLint("ViewConstructor")
class SwimlaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: BindingRootHolder

    /**
     * Null leaves the list untracked; set it before attach to have it wired.
     */
    var presenter: ProductImpressionAdapter? = null

    init {
        LayoutInflater.from(context).inflate(2131558750, this)
        // A null result ends construction with a NullPointerException naming the missing resource.
        val recyclerView = O4.b_2.a(2131362796, this) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131362796)
            )
        binding = BindingRootHolder(this, recyclerView)
    }

    override fun onAttachedToWindow() {
        presenter?.let {
            binding.recyclerView.addOnScrollListener(it.scrollListener)
            binding.recyclerView.viewTreeObserver.addOnScrollChangedListener(it.scrollChangedListener.value)
            it.captureImpressions()
            it.recyclerView = binding.recyclerView
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        presenter?.detach()
        super.onDetachedFromWindow()
    }
}
