package app.home

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent
import com.google.android.material.appbar.AppBarLayout

/**
 * appBarLayout and progressView are nullable, so callers must handle layouts without them. Every
 * other view is required.
 */
class HomeLayoutViews(
  val rootView: ViewGroup,
  val toolbar: ToolbarHomeComponent,
  val recyclerView: RecyclerView,
  val bannerView: ComposeView,
  val headerView: ComposeView,
  val promoView: ComposeView,
  val cartView: ComposeView,
  val footerView: ComposeView,
  val fabView: ComposeView,
  val overlayView: ComposeView,
  val appBarLayout: AppBarLayout?,
  val progressView: ComposeView?
)
