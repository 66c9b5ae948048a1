/*
 * Holds the home screen flags that HomeDependencies.computeHomeScreenOutput fills in; hubClosure
 * is null unless the hub reports a closure.
 */
package app.delivery2

import app.cart.model.CartData

data class HomeScreenOutput(
    val hubClosure: CartData?,
    val requestAppRating: Boolean,
    val shouldDisplayOrderScheduleDialog: Boolean,
    val shouldShowPreferencesReminder: Boolean,
) {
    /**
     * Prints the label Output instead of the class name.
     */
    override fun toString(): String =
        "Output(hubClosure=$hubClosure, requestAppRating=$requestAppRating, " +
            "shouldDisplayOrderScheduleDialog=$shouldDisplayOrderScheduleDialog, " +
            "shouldShowPreferencesReminder=$shouldShowPreferencesReminder)"
}
