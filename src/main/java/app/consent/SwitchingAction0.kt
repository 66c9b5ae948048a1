/*
 * Picks one of three zero-argument actions by kind and casts the untyped target to match. Kind 0
 * sends a back event to the privacy view model, kind 1 builds a Coordinate from latitude and
 * longitude in a SavedStateHandle, and any other kind calls a login event callback.
 */
package app.consent

import androidx.lifecycle.SavedStateHandle
import address3.Coordinate
import com.melvotec.consumer.feature.login.presentation.LoginEvent

class SwitchingAction0(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (target as PrivacySettingsViewModel).handleEvent(PrivacyEvent.OnBackClicked)
        1 -> {
            val view = target as SavedStateHandle
            // A missing key fails with IllegalArgumentException before any Coordinate is built.
            val latitude = view.get<Any?>("KEY_LATITUDE") as Double?
            var coordinate: Double
            var point: Double
            if (latitude == null) {
                throw java.lang.IllegalArgumentException("initial coordinate can't be null")
            }
            coordinate = latitude
            val longitude = view.get<Any?>("KEY_LONGITUDE") as Double?
            if (longitude == null) {
                throw java.lang.IllegalArgumentException("initial coordinate can't be null")
            }
            point = longitude
            Coordinate(coordinate, point)
        }
        else -> (target as (LoginEvent) -> Unit).invoke(LoginEvent.ContinueWithGoogleClicked)
    }
}
