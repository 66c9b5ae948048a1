/*
 * Turns a fragment result from the delivery address warning into view model events, using the
 * bundle's "result" string to choose between the change and continue events.
 */
package app.navbar

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.melvotec.consumer.feature.navbar.NavBarActivity

internal class NavBarResultListener(
    private val navBarActivity: NavBarActivity,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val result: String? = bundle.getString("result")

        // The request key is not checked, and a missing "result" entry or any other value sends no
        // event.
        when {
            result == "change" -> navBarActivity.viewModel.handleEvent(
                ConfirmDeliveryAddressWarningChangeClicked
            )

            result == "continue" -> navBarActivity.viewModel.handleEvent(
                ConfirmDeliveryAddressWarningContinueClicked
            )
        }
    }
}
