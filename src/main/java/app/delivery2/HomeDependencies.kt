package app.delivery2

import app.delivery3.AvailabilityChecker.AvailabilityState
import app.delivery3.AvailabilityCheckerImpl
import app.di.AddressFormConfig
import app.rating.ShouldPromptUseCase

/**
 * Combines the hub availability, the app rating check and the preferences reminder check
 * into the output of the home screen.
 */
class HomeDependencies(
    private val availabilityChecker: AvailabilityCheckerImpl,
    private val shouldPromptUseCase: ShouldPromptUseCase,
    private val shouldShowReminder: ShouldShowReminder,
    private val addressFormConfig: AddressFormConfig,
) {

    /**
     * Collects the closure, rating, schedule dialog and reminder flags for the home screen.
     */
    suspend fun computeHomeScreenOutput(): HomeScreenOutput {
        // Evaluate delivery hub to catch closure signals
        val availabilityState = availabilityChecker.checkAvailability()
        // Only a ClosedState carries a reason. Every other state leaves hubClosure null.
        val hubClosureReason = (availabilityState as? AvailabilityState.Closed)?.reason
        // The schedule dialog flag is true only for OnlyScheduledDeliveryState, so a closed hub
        // never shows it.
        val onlyScheduledDeliveryAvailable = availabilityState is AvailabilityState.OnlyScheduledDelivery

        // Check whether the app rating prompt should be requested
        val requestAppRating = shouldPromptUseCase.shouldShowRatingPrompt()

        // Check whether the preferences reminder should be shown
        val shouldShowPreferencesReminder = shouldShowReminder.shouldShowReminder()

        // The checks run one after another in this order, and an exception from any of them aborts
        // the whole output.
        return HomeScreenOutput(
            hubClosure = hubClosureReason,
            requestAppRating = requestAppRating,
            shouldDisplayOrderScheduleDialog = onlyScheduledDeliveryAvailable,
            shouldShowPreferencesReminder = shouldShowPreferencesReminder,
        )
    }
}
