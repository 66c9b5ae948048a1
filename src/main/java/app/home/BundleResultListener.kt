/*
 * Reads the "result" string from a returned bundle and dispatches the matching home event to the
 * fragment's view model; a missing key or any other value dispatches nothing.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.S_2
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeFragment

class BundleResultListener(
    private val fragment: HomeFragment
) : S_2 {
    override fun a(
        bundle: Bundle,
        requestKey: String
    ) {
        val result = bundle.getString("result")
        when (result) {
            "lets_go" -> fragment.viewModel.dispatch(HomeEvent2.LetsGo)
            "maybe_later" -> fragment.viewModel.dispatch(HomeEvent2.MaybeLater)
        }
    }
}
