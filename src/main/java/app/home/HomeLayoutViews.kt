/*
 * Groups the home screen's views in one holder: a toolbar, a recycler list and several Compose
 * hosts. The app bar and progress host are nullable, so callers must handle their absence.
 */
package app.home

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent
import com.google.android.material.appbar.AppBarLayout

/**
 * Has no behaviour, and every property is read-only and fixed at construction.
 */
class HomeLayoutViews(
  val root: ViewGroup,
  val toolbar: ToolbarHomeComponent,
  val recyclerView: RecyclerView,
  val placeholderView: ComposeView,
  val headerView: ComposeView,
  val bannerView: ComposeView,
  val statusView: ComposeView,
  val promoView: ComposeView,
  val alertView: ComposeView,
  val infoView: ComposeView,
  val appBarLayout: AppBarLayout?,
  val progressView: ComposeView?
)
