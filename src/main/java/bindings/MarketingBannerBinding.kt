package bindings

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** View binding of marketing_banner_component: the banner image and its title. */
class MarketingBannerBinding(
    private val rootView: View,
    val imageBanner: AppCompatImageView,
    val title: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
