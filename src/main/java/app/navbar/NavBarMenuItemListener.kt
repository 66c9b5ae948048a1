/*
 * Relays bottom bar item taps to the view model as SelectTab actions.
 */
package app.navbar

import android.view.MenuItem

import com.google.android.material.navigation.NavigationBarView
import com.melvotec.consumer.feature.navbar.NavBarActivity

internal class NavBarMenuItemListener(private val activity: NavBarActivity) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // The tapped menu item's id is passed on as SelectTab's navGraphId.
        activity.viewModel.handleEvent(SelectTab(menuItem.itemId))
        // Returning true tells the Material bar to show the tapped item as selected.
        return true
    }

}
