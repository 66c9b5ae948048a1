package com.melvotec.consumer.feature.accountdetails

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent

/**
 * Maps screen events to analytics. Events not listed here fall through to else and are not
 * tracked.
 */
class AccountDetailsTracker(private val tracker: Tracker) {

    fun track(event: AccountDetailsEvent) {
        when (event) {
            is AccountDetailsEvent.ScreenViewed -> tracker.track(
                event = ScreenViewedTrackEvent(
                    screenName = Screen.AccountDetails.route,
                    previousScreenName = event.eventOrigin ?: Screen.UserProfile.route,
                ),
            )

            // Click events record the user profile as the previous screen, whatever the actual
            // origin was.
            AccountDetailsEvent.EditNameClick -> tracker.track(
                event = ClickTrackEvent(
                    clickName = "name_update",
                    sectionName = "basic_information",
                    previousScreenName = Screen.UserProfile.route,
                    screenName = Screen.AccountDetails.route,
                ),
            )

            AccountDetailsEvent.EditPhoneClick -> tracker.track(
                event = ClickTrackEvent(
                    clickName = "phone_update",
                    sectionName = "basic_information",
                    previousScreenName = Screen.UserProfile.route,
                    screenName = Screen.AccountDetails.route,
                ),
            )

            // Returning from a successful name edit sends two events in order. First a screen view
            // coming from the update-name screen, then the success banner as a section view.
            AccountDetailsEvent.EditNameSuccess -> {
                tracker.track(
                    event = ScreenViewedTrackEvent(
                        screenName = Screen.AccountDetails.route,
                        previousScreenName = Screen.UserUpdateName.route,
                    ),
                )
                tracker.track(
                    event = SectionViewedTrackEvent(
                        sectionName = "update_success_banner",
                        title = "name_update_success_banner",
                        previousScreenName = Screen.UserUpdateName.route,
                        screenName = Screen.AccountDetails.route,
                    ),
                )
            }

            is AccountDetailsEvent.EditPhoneSuccess -> {
                tracker.track(
                    event = ScreenViewedTrackEvent(
                        screenName = Screen.AccountDetails.route,
                        previousScreenName = Screen.UserUpdatePhone.route,
                    ),
                )
                tracker.track(
                    event = SectionViewedTrackEvent(
                        sectionName = "${event.otpChannel}_verification_successful",
                        title = "phone_number_updated",
                        previousScreenName = Screen.UserUpdatePhone.route,
                        screenName = Screen.AccountDetails.route,
                    ),
                )
            }

            AccountDetailsEvent.CustomerSupportContactClick -> tracker.track(
                event = ClickTrackEvent(
                    clickName = "customer_service_contact",
                    sectionName = "customer_service_contact",
                    previousScreenName = Screen.UserProfile.route,
                    screenName = Screen.AccountDetails.route,
                ),
            )

            // Preference events leave previousScreenName at ClickTrackEvent's default.
            AccountDetailsEvent.SetPreferencesClick -> tracker.track(
                event = ClickTrackEvent(
                    clickName = "set_preferences",
                    sectionName = "initial_preferences",
                    screenName = Screen.AccountDetails.route,
                ),
            )

            is AccountDetailsEvent.EditPreferenceClick -> tracker.track(
                event = ClickTrackEvent(
                    clickName = event.questionSlug,
                    sectionName = "user_preferences",
                    title = "update_preferences",
                    screenName = Screen.AccountDetails.route,
                ),
            )

            // No clickName is passed here. The delete action is identified by its title alone.
            AccountDetailsEvent.DeletePreferencesClick -> tracker.track(
                event = ClickTrackEvent(
                    sectionName = "user_preferences",
                    title = "delete_preferences",
                    screenName = Screen.AccountDetails.route,
                ),
            )

            // Saving and deleting share the "preferences_notification" section and differ only by
            // title.
            AccountDetailsEvent.PreferencesSaveSuccess -> tracker.track(
                event = SectionViewedTrackEvent(
                    sectionName = "preferences_notification",
                    title = "preferences_submitted",
                    screenName = Screen.AccountDetails.route,
                ),
            )

            AccountDetailsEvent.DeletePreferencesSuccess -> tracker.track(
                event = SectionViewedTrackEvent(
                    sectionName = "preferences_notification",
                    title = "preferences_deleted",
                    screenName = Screen.AccountDetails.route,
                ),
            )

            else -> Unit
        }
    }
}
