package app.category.ui

import app.banner.BannerAction
import com.melvotec.consumer.component.category.CategoryAction
import com.melvotec.consumer.component.category.CategoryComponent

/** A tap on one of the component's banner tiles, reported as that category being selected. */
class CategoryClickListener(private val component: CategoryComponent) : (BannerAction) -> Unit {
    override fun invoke(action: BannerAction) {
        component.actionListener?.invoke(CategoryAction.CategorySelected(action.state.id, action.state.title))
    }
}
