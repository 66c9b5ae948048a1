package app.category.ui

import app.banner.BannerAction
import com.melvotec.consumer.component.category.CategoryAction
import com.melvotec.consumer.component.category.CategoryComponent

/**
 * Handed to the category component's banner tiles: a tapped tile is reported to the component's
 * action listener as the selected category (the banner's id and title). Nothing happens while no
 * listener is set.
 */
class CategoryClickListener(private val component: CategoryComponent) : (BannerAction) -> Unit {
    override fun invoke(action: BannerAction) {
        component.actionListener?.invoke(CategoryAction.CategorySelected(action.state.id, action.state.title))
    }
}
