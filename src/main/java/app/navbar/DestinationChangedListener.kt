/*
 * Reports each navigation destination change to the nav bar activity's view model as a
 * ChangeCurrentDestination event carrying the new destination's id; the controller and arguments
 * are not read.
 */
package app.navbar

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle
import com.melvotec.consumer.feature.navbar.NavBarActivity

internal class DestinationChangedListener(
    private val navBarActivity: NavBarActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        navBarActivity.viewModel.handleEvent(ChangeCurrentDestination(destinationId = destination.id))
    }
}
