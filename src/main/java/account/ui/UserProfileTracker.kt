package account.ui

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ContactCustomerServiceSelectedTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.navigation2.ActionSource

/**
 * Maps each event to exactly one tracker call; nothing is buffered or filtered.
 */
class UserProfileTracker(private val tracker: Tracker) : UserProfileEventHandler {
    override fun handle(event: TrackingEvent): Unit? {
        when (event) {
            OnAccountDetailsClicked -> trackEvent("account_details")
            OnCreateAccountClick -> trackEvent("signup")
            // Own event type with a fixed code and the user-profile action source, not a plain
            // click.
            OnCustomerServiceClicked ->
                tracker.track(
                    ContactCustomerServiceSelectedTrackEvent(
                        code = 123,
                        actionSource = ActionSource.USER_PROFILE.value,
                        screen = Screen.UserProfile.value
                    )
                )
            // Tracked under section account_deletion rather than user_profile, so it cannot go
            // through trackEvent.
            OnDeleteAccountClicked ->
                tracker.track(
                    ClickTrackEvent(component = "enter", section = "account_deletion", screen = Screen.UserProfile.value)
                )
            OnFavoriteButtonClicked -> trackEvent("favourites")
            OnInviteFriendsClicked -> trackEvent("invite_friends")
            OnLoginClick -> trackEvent("signin")
            OnLogOutClicked -> trackEvent("logout")
            OnOrderHistoryClicked -> trackEvent("order_history")
            ScreenAvailable ->
                tracker.track(
                    ScreenViewedTrackEvent(section = "user_profile", screen = Screen.UserProfile.value)
                )
            is OnSubscriptionsCtaClick ->
                tracker.track(
                    ClickTrackEvent(
                        section = "subscription_cta",
                        target = event.subscriptionStatus.value,
                        screen = Screen.UserProfile.value
                    )
                )
            is OnSubscriptionCardViewed ->
                tracker.track(
                    SectionViewedTrackEvent(
                        section = "subscription_banner",
                        target = event.subscriptionStatus.value,
                        screen = Screen.UserProfile.value
                    )
                )
            OnWalletClicked -> trackEvent("payment_methods")
            OnVerifyEmailClicked -> trackEvent("email_verification_sent")
            OnVouchersClicked -> trackEvent("vouchers")
            OnBadgesClicked -> trackEvent("badges")
            // Built in full because it needs target badge_widget, which trackEvent cannot set.
            OnBadgesSeeAllClicked ->
                tracker.track(
                    ClickTrackEvent(
                        component = "see_all",
                        section = "user_profile",
                        target = "badge_widget",
                        screen = Screen.UserProfile.value
                    )
                )
            is OnFeaturedBadgeViewed ->
                tracker.track(
                    SectionViewedTrackEvent(
                        section = "badges_widget",
                        target = event.badgeSlug,
                        screen = Screen.UserProfile.value
                    )
                )
        }
        // Always returns Unit, never null, although the interface permits null.
        return Unit
    }

    /**
     * Shared path for plain clicks: section user_profile and UserProfile screen; only the
     * component varies.
     */
    private fun trackEvent(component: String) {
        tracker.track(
            ClickTrackEvent(component = component, section = "user_profile", screen = Screen.UserProfile.value)
        )
    }
}
