package com.melvotec.consumer.feature.address.selectoutdoor

import address3.Address
import address3.Coordinate
import androidx.lifecycle.SavedStateHandle

/** The extras (saved-state keys) the meeting point screen is opened with (Route.MeetingPoint fills them). */
object SelectOutdoorRoute {
    const val SELECTED_COORDINATE_KEY = "KEY_SELECTED_COORDINATE"
    const val SELECTED_ADDRESS_KEY = "KEY_SELECTED_ADDRESS"
    const val ORIGIN_SCREEN_NAME = "KEY_ORIGIN_SCREEN"
}

/** The coordinate the screen was opened with; throws when it is missing. */
fun SavedStateHandle.getCoordinateArg(key: String): Coordinate = requireNotNull(get<Coordinate>(key)) { "Coordinate can't be null" }

/** Where the meeting point screen goes on (Route.Info). */
object SelectMeetingPointRoute {
    sealed class InfoParams {
        /** The picked point's address, for the confirm meeting point, whose confirm saves it. */
        data class AddressSaved(val address: Address) : InfoParams()
    }
}
