package home.events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import homebinding.CategoryBinding
import app.ui.extensions.layoutInflater

/**
 * View holder for the banner slider content.
 */
class CategoryViewHolder2 private constructor(
    val actionListener: (HomeAction) -> Unit,
    /**
     * The inflated binding.
     */
    val binding: CategoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * @param group the parent to inflate in.
     * @param listener receives the actions of this view.
     */
    constructor(group: ViewGroup, listener: (HomeAction) -> Unit) :
        this(listener, CategoryBinding.inflate(group.layoutInflater, group))
}
