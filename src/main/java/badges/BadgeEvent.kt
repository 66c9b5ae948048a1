/*
 * Lists the user actions the badges screen sends to its view model. Most carry the BadgeState they
 * concern. The back and view-all-vouchers actions carry nothing, and the FAQ action carries the
 * URL to open.
 */
package badges

import app.badge.BadgeState

internal sealed interface BadgeEvent {
    data class OnBadgeClicked(val badgeState: BadgeState): BadgeEvent

    data class OnViewVoucherClicked(val badgeState: BadgeState): BadgeEvent

    data class OnFaqClicked(val faqUrl: String): BadgeEvent

    data object OnBackClicked: BadgeEvent

    data object OnViewAllVouchersClicked: BadgeEvent

    data class OnBadgeDetailViewed(
        val badgeState: BadgeState,
        val eventOrigin: String?,
    ): BadgeEvent

    data class OnBadgeDetailCloseClick(val badgeState: BadgeState): BadgeEvent

    data class OnBadgeDetailInProgressCtaClick(val badgeState: BadgeState): BadgeEvent
}
