/*
 * Turns TrackingEvent values into calls on one Tracker, and every call carries the user profile
 * screen title. Most singleton events go through trackEvent as click events named after a
 * component. The rest build customer-service, click, screen-view or section-view events inline,
 * and typed events add a variant read from their own fields. Events that no branch matches reach
 * else and send nothing.
 */
package account.ui

import app.analytics.Screen2
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ContactCustomerServiceSelectedTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.navigation2.ActionSource

class UserProfileTracker(private val tracker: Tracker) : UserProfileEventHandler {
    /**
     * Every path returns Unit, so this class never returns null despite the nullable type.
     */
    override fun handle(event: TrackingEvent): Unit? {
        // Bare names match by equality against single instances, while is branches match any
        // instance of the type and read subscriptionStatus.trackingKey or badgeSlug as the
        // variant.
        when (event) {
            OnAccountDetailsClicked -> trackEvent("account_details")
            OnCreateAccountClick -> trackEvent("signup")
            // Sends a dedicated customer-service event rather than a click, with its origin taken
            // from ActionSource.USER_PROFILE.
            OnCustomerServiceClicked ->
                tracker.track(
                    ContactCustomerServiceSelectedTrackEvent(
                        eventOrigin = ActionSource.USER_PROFILE.value,
                        screenName = Screen2.USER_PROFILE.title
                    )
                )
            // Puts enter as the name and account_deletion as the content, not the layout that
            // trackEvent uses.
            OnDeleteAccountClicked ->
                tracker.track(
                    ClickTrackEvent(componentName = "enter", componentContent = "account_deletion", screenName = Screen2.USER_PROFILE.title)
                )
            OnFavoriteButtonClicked -> trackEvent("favourites")
            OnInviteFriendsClicked -> trackEvent("invite_friends")
            OnLoginClick -> trackEvent("signin")
            OnLogOutClicked -> trackEvent("logout")
            OnOrderHistoryClicked -> trackEvent("order_history")
            // Recorded as a screen view, not a click.
            ScreenAvailable ->
                tracker.track(
                    ScreenViewedTrackEvent(componentName = "user_profile", screenName = Screen2.USER_PROFILE.title)
                )
            is OnSubscriptionsCtaClick ->
                tracker.track(
                    ClickTrackEvent(
                        componentContent = "subscription_cta",
                        componentVariant = event.subscriptionStatus.trackingKey,
                        screenName = Screen2.USER_PROFILE.title
                    )
                )
            is OnSubscriptionCardViewed ->
                tracker.track(
                    SectionViewedTrackEvent(
                        componentName = "subscription_banner",
                        componentVariant = event.subscriptionStatus.trackingKey,
                        screenName = Screen2.USER_PROFILE.title
                    )
                )
            OnWalletClicked -> trackEvent("payment_methods")
            OnVerifyEmailClicked -> trackEvent("email_verification_sent")
            OnVouchersClicked -> trackEvent("vouchers")
            OnBadgesClicked -> trackEvent("badges")
            // Same name and content layout as trackEvent, plus a badge_widget variant that
            // trackEvent cannot set.
            OnBadgesSeeAllClicked ->
                tracker.track(
                    ClickTrackEvent(
                        componentName = "see_all",
                        componentContent = "user_profile",
                        componentVariant = "badge_widget",
                        screenName = Screen2.USER_PROFILE.title
                    )
                )
            is OnFeaturedBadgeViewed ->
                tracker.track(
                    SectionViewedTrackEvent(
                        componentName = "badges_widget",
                        componentVariant = event.badgeSlug,
                        screenName = Screen2.USER_PROFILE.title
                    )
                )
            else -> Unit
        }
        return Unit
    }

    /**
     * Fixes componentContent to user_profile and takes only the name, so trackEvent("vouchers")
     * sends componentName vouchers and content user_profile without setting componentVariant.
     */
    private fun trackEvent(component: String) {
        tracker.track(
            ClickTrackEvent(componentName = component, componentContent = "user_profile", screenName = Screen2.USER_PROFILE.title)
        )
    }
}
