/*
 * Pads the view receiving insets on the left and right by the system bars, and gives the
 * fragment's recycler list bottom padding equal to the bottom bar inset.
 */
package app.home

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.melvotec.consumer.feature.home.HomeFragment

class HomeInsetsListener(
  val fragment: HomeFragment,
) : OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(
    view: View,
    insets: WindowInsetsCompat,
  ): WindowInsetsCompat {
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    // Top and bottom padding are reset to zero on every call, so any earlier vertical padding on
    // this view is lost.
    view.setPadding(bars.left, 0, bars.right, 0)
    with(fragment.binding!!) {
      recyclerView.updatePadding(
        bottom = bars.bottom,
      )
    }
    return insets
  }
}
