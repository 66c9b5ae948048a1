/*
 * Turns a fragment result into a home view model event. A "result" string of "schedule" or "later"
 * sends the matching event, and any other value, or a missing one, is ignored.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.melvotec.consumer.feature.home.HomeEvent
import com.melvotec.consumer.feature.home.HomeFragment

class HomeResultListener(private val fragment: HomeFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val result = bundle.getString("result")
        // Kotlin's == is null-safe, so a bundle without the key falls through both checks.
        if (result == "schedule") {
            fragment.viewModel.onEvent(HomeEvent.ScheduleSelected)
            return
        }
        if (result == "later") {
            fragment.viewModel.onEvent(HomeEvent.LaterSelected)
        }
    }
}
