/*
 * Supplies a fragment pager with one page per category in items; the subcategory pair, query and
 * search flag are kept as properties.
 */
package app.category

import androidx.fragment.app.Fragment
import app.cart.model.Category
import app.fragment.BaseFragmentAdapter

class CategoryPagerAdapter(
    fragment: Fragment,
    private val items: ArrayList<Category>,
    private val subcategoryPair: Pair<String, String>?,
    private val query: String?,
    private val isSearchResult: Boolean
) : BaseFragmentAdapter(fragment) {
    override fun getItemCount(): Int = items.size
}
