/*
 * Inflates the categories row, whose root must be a CategoryComponent or the superclass cast
 * throws, and routes that component's actions through CategoryActionMapper to the feed listener.
 */
package home.events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import app.ui.extensions.layoutInflater
import com.melvotec.consumer.component.category.CategoryComponent
import com.melvotec.consumer.feature.home.R

class CategoryViewHolder(
    parent: ViewGroup,
    listener: (HomeAction) -> Unit,
) : RecyclerView.ViewHolder(parent.layoutInflater.inflate(R.layout.home_item_categories, parent, false) as CategoryComponent) {
    val component: CategoryComponent = itemView as CategoryComponent

    init {
        component.actionListener = CategoryActionMapper(listener, this)
    }
}
