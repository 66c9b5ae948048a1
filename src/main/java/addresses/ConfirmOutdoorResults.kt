package addresses

import android.app.Activity
import android.widget.Toast
import com.melvotec.consumer.commonsui.base.Route

/** Follows the route the confirm meeting point's view model sends: Back closes the screen, any other opens its screen. */
fun handleUiState(activity: Activity, route: Route) {
    if (route == Route.Back) activity.finish() else route.navigate(activity)
}

/** Shows the confirm meeting point's error message. */
fun showError(activity: Activity, message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
