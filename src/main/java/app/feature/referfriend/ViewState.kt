/*
 * Immutable state for the referral screen. It holds a one-shot navigation event, loading and error
 * flags, the user's badge status, the voucher-copied flag and the loaded data; a change means
 * building a new copy.
 */
package app.feature.referfriend

import app.compose.content.ConsumableEvent
import app.referfriend.ReferFriendData

internal data class ViewState(
    val destination: ConsumableEvent<ScreenEvent>?,
    val isLoading: Boolean,
    val isError: Boolean,
    val userStatus: BadgesViewModel,
    val isVoucherCopied: Boolean,
    val data: ReferFriendData?,
) {
    internal companion object {
        /**
         * Starting state with no pending event, no data and an unknown status.
         */
        internal val DEFAULT: ViewState =
            ViewState(
                destination = null,
                isLoading = false,
                isError = false,
                userStatus = UnknownUserStatus,
                isVoucherCopied = false,
                data = null,
            )
    }
}
