/*
 * Draws one listing item into a J_2 scope. For a sub-category grid item, it builds a TileItem from
 * the item's state, passes the click callback through both a TileMapper and an ActionHandler, and
 * hands the result to J_2.c wrapped in an i_2.
 */
package app.category.detail

import G.J_2
import app.layout.ButtonStyleHost
import p0.i_2
import ui.ActionHandler
import v0.l_2

class CategoryDetailListingRenderer(
    val onItemClick: (Any) -> Unit,
) : (J_2, ButtonStyleHost, Int) -> Unit {
    // Only the sub-category grid item is rendered here; other items are ignored.
    override fun invoke(scope: J_2, item: ButtonStyleHost, index: Int) {
        when (item) {
            is SubCategoryGridListingItem -> {
                val state = item.state
                // The same onItemClick reaches the content twice, so tile mapping and action
                // handling both end in one callback.
                val tileMapper = TileMapper(onItemClick)
                val actionHandler = ActionHandler(onItemClick)
                val content = TileItem(
                    state,
                    tileMapper,
                    actionHandler,
                    l_2.a_2.a,
                )
                J_2.c(scope, null, i_2(true, -1682996294, content), 3)
            }
        }
    }
}
