/*
 * Holds a CategoryBinding root together with the click listener given to it.
 */
package home.events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryBinding
import app.home.ItemEventMapper
import app.ui.extensions.layoutInflater
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import kotlin.Unit

class HeroBannerViewHolder private constructor(
    val clickListener: (HomeAction) -> Unit,
    val binding: CategoryBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The only public constructor inflates the binding against parent and keeps the
     * ItemEventMapper as the (HomeAction) -> Unit listener.
     */
    constructor(parent: ViewGroup, listener: ItemEventMapper) : this(
        listener,
        CategoryBinding.inflate(parent.layoutInflater, parent),
    )
}
