package app.navbar

import android.view.MenuItem

import app.navigation.NavigationBar
import com.melvotec.consumer.feature.navbar.NavBarActivity

internal class NavBarMenuItemListener(private val activity: NavBarActivity) : NavigationBar.OnItemSelectedListener {

    /**
     * Always consumes the selection. The menu item id is sent as a nav graph id, so the two must
     * match.
     */
    override fun onItemSelected(menuItem: MenuItem): Boolean {
        activity.viewModel.dispatch(SelectTab(menuItem.itemId))
        return true
    }

}
