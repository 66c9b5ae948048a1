/*
 * Inflates a layout whose root must be a ProductGroupComponent, sets up that component's adapter
 * and listener once, and fills the component from a ProductGroupState on each bind.
 */
package home.events

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupComponent
import app.home.ItemEventMapper
import app.home.ProductGroupState
import app.ui.extensions.layoutInflater

class ProductGroupViewHolder(group: ViewGroup, listener: ItemEventMapper, lifecycleOwner: LifecycleOwner) :
    RecyclerView.ViewHolder(
        (group.layoutInflater.inflate(2131558726, group, false)
            ?: throw NullPointerException("rootView")) as ProductGroupComponent
    ) {
    val component: ProductGroupComponent

    init {
        component = itemView as ProductGroupComponent
        // The adapter needs the lifecycle owner and is set up before any bind submits a list to
        // it.
        component.setupAdapter(lifecycleOwner)
        component.setActionListener(listener)
    }

    /**
     * Bind the product group state.
     * @param state the state to bind.
     */
    fun bindState(state: ProductGroupState) {
        val component = this.component
        val cta = state.productGroupCta
        // Rebinding an equal state does nothing, and the state is stored before the views change.
        if (component.state != state) {
            component.state = state

            val binding = component.binding
            binding.titleView.text = state.title

            val subtitleView = binding.subtitleView
            // The subtitle is set to GONE but still receives the CTA text.
            subtitleView.visibility = 8
            subtitleView.text = cta.text

            component.adapter?.submitList(state.productTileStates)
        }
    }
}
