package app.ui2

import androidx.annotation.DrawableRes
import app.R

/**
 * What BannerMessage's banner shows: an optional headline, the body, a leading icon, an optional
 * trailing action, and whether the banner can be dismissed. The subtype picks the colors and
 * test tag; callers pass headline, body, icon and action in this order.
 */
sealed class BannerState {
    abstract val headline: String?
    abstract val body: String
    @get:DrawableRes abstract val icon: Int
    abstract val action: BannerAction?
    abstract val dismissible: Boolean

    enum class BannerAction { CHEVRON, CLOSE }

    data class Success(
        override val headline: String?,
        override val body: String,
        override val icon: Int = R.drawable.ic__check_circle,
        override val action: BannerAction? = null,
        override val dismissible: Boolean = false,
    ) : BannerState()

    data class Error(
        override val headline: String?,
        override val body: String,
        override val icon: Int = R.drawable.ic__error_outline,
        override val action: BannerAction? = null,
        override val dismissible: Boolean = false,
    ) : BannerState()

    data class Information(
        override val headline: String?,
        override val body: String,
        override val icon: Int = R.drawable.ic__info_outline,
        override val action: BannerAction? = null,
        override val dismissible: Boolean = false,
    ) : BannerState()

    data class Warning(
        override val headline: String?,
        override val body: String,
        override val icon: Int = R.drawable.ic__error_outline,
        override val action: BannerAction? = null,
        override val dismissible: Boolean = false,
    ) : BannerState()
}
