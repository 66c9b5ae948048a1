/*
 * Suspending contract that produces a screen's initial login data from the screen.
 */
package app.country

import app.analytics.Screen
import app.callbacks.InitialScreenData

interface GetSelectedCountry {
    suspend operator fun invoke(screen: Screen): InitialScreenData
}
