/*
 * Inflates a Compose overlay binding with the bottom navigation's cart tab item view as its
 * parent, so that content can be shown over that tab. The cart tab is found by passing each menu
 * item id through TabMappers. Its position in the menu then serves as the index into the
 * BottomNavigationMenuView's children.
 */
package app.navbar

import android.view.LayoutInflater
import androidx.core.view.children
import app.navbar2.NavTab
import com.melvotec.consumer.feature.navbar.NavBarActivity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import layout.binding.ComposeOverlayBinding

internal class NavBarTabViewProvider(
    private val navBarActivity: NavBarActivity,
) : () -> ComposeOverlayBinding {
    override fun invoke(): ComposeOverlayBinding {
        val navBar = navBarActivity.binding.bottomNavigation
        // Indexing the menu view's children by menu position relies on the item views being in
        // menu order. Every menu item id must be one that TabMappers maps, or tabForMenuId throws
        // during the search.
        val menuView = navBar.getChildAt(0) as BottomNavigationMenuView
        // Index of the cart tab in the menu, -1 when the menu has no cart tab
        val mediumPlacement =
            navBar.menu
                .children.indexOfFirst { TabMappers.tabForMenuId(it.itemId) == NavTab.CART }
        val tabView = menuView.getChildAt(mediumPlacement) as BottomNavigationItemView
        val binding = ComposeOverlayBinding.inflate(LayoutInflater.from(navBarActivity), tabView)

        return binding
    }

}
