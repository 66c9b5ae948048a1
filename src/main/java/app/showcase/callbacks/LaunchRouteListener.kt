/*
 * Click listener that launches the address-details route through the activity's result launcher.
 * It passes the activity's headquarters address and the routing-validation string as the error.
 * The result goes to whatever callback that launcher was registered with.
 */
package app.showcase.callbacks

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.showcase.DebugScreenActivity
import com.melvotec.consumer.feature.showcase.R

internal class LaunchRouteListener(
    private val activity: DebugScreenActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val launcher: ActivityResultLauncher<Intent> = activity.resultLauncher
        launcher.launch(Route.AddressDetails(
            checkoutAddress = activity.headquartersAddress,
            error = activity.getString(R.string.showcase_routing_validation)
        ).toIntent(activity))
    }
}
