/*
 * Result states for the referral fetch, plus an invoke contract that yields them as a nullable
 * flow.
 */
package app.referfriend

import kotlinx.coroutines.flow.Flow

sealed interface ReferralResult {

    sealed interface ReferralStatus
    object Loading : ReferralStatus
    object Error : ReferralStatus
    object NotAcceptable : ReferralStatus
    data class Success(val data: ReferFriendData) : ReferralStatus

    operator fun invoke(): Flow<ReferralStatus>?
}
