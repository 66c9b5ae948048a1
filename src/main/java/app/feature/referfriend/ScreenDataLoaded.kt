/*
 * Result carrying loaded referral data; reduce stores it and marks the user eligible.
 */
package app.feature.referfriend

import app.referfriend.ReferFriendData

internal data class ScreenDataLoaded(
    val data: ReferFriendData,
) : ScreenResult
