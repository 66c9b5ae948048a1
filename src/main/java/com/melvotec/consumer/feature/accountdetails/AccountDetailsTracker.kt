/*
 * Turns AccountDetailsEvent values into analytics events sent to the given Tracker. Every event
 * sent names the account details route as its screen. Each event case sends one event, except the
 * name and phone success cases, which send a screen view and then a section view. Events not
 * listed reach the else branch and send nothing.
 */
package com.melvotec.consumer.feature.accountdetails

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent

class AccountDetailsTracker(private val tracker: Tracker) {

    fun track(event: AccountDetailsEvent) {
        when (event) {
            is AccountDetailsEvent.ScreenViewed -> tracker.track(
                event = ScreenViewedTrackEvent(
                    screenName = Screen.AccountDetails.instance.route,
                    eventOrigin = event.eventOrigin ?: Screen.UserProfile.instance.route,
                ),
            )

            // The name and phone edit clicks share the component name basic_information. They
            // differ only in componentContent, and both give the user profile route as the origin.
            AccountDetailsEvent.EditNameClick -> tracker.track(
                event = ClickTrackEvent(
                    componentContent = "name_update",
                    componentName = "basic_information",
                    eventOrigin = Screen.UserProfile.instance.route,
                    screenName = Screen.AccountDetails.instance.route,
                ),
            )

            AccountDetailsEvent.EditPhoneClick -> tracker.track(
                event = ClickTrackEvent(
                    componentContent = "phone_update",
                    componentName = "basic_information",
                    eventOrigin = Screen.UserProfile.instance.route,
                    screenName = Screen.AccountDetails.instance.route,
                ),
            )

            // The screen view comes first and names the update-name screen as its origin, since
            // success means the user is back on this screen from there. The success banner section
            // view follows.
            AccountDetailsEvent.EditNameSuccess -> {
                tracker.track(
                    event = ScreenViewedTrackEvent(
                        screenName = Screen.AccountDetails.instance.route,
                        eventOrigin = Screen.UserUpdateName.instance.route,
                    ),
                )
                tracker.track(
                    event = SectionViewedTrackEvent(
                        componentName = "update_success_banner",
                        componentValue = "name_update_success_banner",
                        eventOrigin = Screen.UserUpdateName.instance.route,
                        screenName = Screen.AccountDetails.instance.route,
                    ),
                )
            }

            is AccountDetailsEvent.EditPhoneSuccess -> {
                tracker.track(
                    event = ScreenViewedTrackEvent(
                        screenName = Screen.AccountDetails.instance.route,
                        eventOrigin = Screen.UserUpdatePhone.instance.route,
                    ),
                )
                // The component name is built from otpChannel's string form. For example, a
                // channel that renders as "sms" gives "sms_verification_successful".
                tracker.track(
                    event = SectionViewedTrackEvent(
                        componentName = "${event.otpChannel}_verification_successful",
                        componentValue = "phone_number_updated",
                        eventOrigin = Screen.UserUpdatePhone.instance.route,
                        screenName = Screen.AccountDetails.instance.route,
                    ),
                )
            }

            // Content and name carry the same value here.
            AccountDetailsEvent.CustomerSupportContactClick -> tracker.track(
                event = ClickTrackEvent(
                    componentContent = "customer_service_contact",
                    componentName = "customer_service_contact",
                    eventOrigin = Screen.UserProfile.instance.route,
                    screenName = Screen.AccountDetails.instance.route,
                ),
            )

            // Like the other preference events, this sends no eventOrigin. It uses
            // initial_preferences, whereas edits and deletes of saved preferences use
            // user_preferences.
            AccountDetailsEvent.SetPreferencesClick -> tracker.track(
                event = ClickTrackEvent(
                    componentContent = "set_preferences",
                    componentName = "initial_preferences",
                    screenName = Screen.AccountDetails.instance.route,
                ),
            )

            is AccountDetailsEvent.EditPreferenceClick -> tracker.track(
                event = ClickTrackEvent(
                    componentContent = event.questionSlug,
                    componentName = "user_preferences",
                    componentValue = "update_preferences",
                    screenName = Screen.AccountDetails.instance.route,
                ),
            )

            // No componentContent is passed here. The delete action is identified by its title alone.
            AccountDetailsEvent.DeletePreferencesClick -> tracker.track(
                event = ClickTrackEvent(
                    componentName = "user_preferences",
                    componentValue = "delete_preferences",
                    screenName = Screen.AccountDetails.instance.route,
                ),
            )

            // The save and delete successes share the component name preferences_notification.
            // They differ only in componentValue.
            AccountDetailsEvent.PreferencesSaveSuccess -> tracker.track(
                event = SectionViewedTrackEvent(
                    componentName = "preferences_notification",
                    componentValue = "preferences_submitted",
                    screenName = Screen.AccountDetails.instance.route,
                ),
            )

            AccountDetailsEvent.DeletePreferencesSuccess -> tracker.track(
                event = SectionViewedTrackEvent(
                    componentName = "preferences_notification",
                    componentValue = "preferences_deleted",
                    screenName = Screen.AccountDetails.instance.route,
                ),
            )

            else -> Unit
        }
    }
}
