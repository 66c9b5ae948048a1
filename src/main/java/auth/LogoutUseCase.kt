/*
 * Signs the user out by running a fixed sequence of steps in the caller's coroutine. logout first
 * calls each injected cart, subscription, address, badge, voucher and story dependency in turn and
 * resets PelleRen. It then calls the auth API's signOut and records LoggedOut in AuthRepository.
 * The last step is a global signOut whose failure is swallowed.
 */
package auth

import app.auth.getAuth
import app.auth.session.SessionState
import address3.AddressRepository
import app.badges.BadgesService
import app.pelleren.PelleRen
import app.cart.SyncSource
import app.cart.remote.BillingClient
import app.stories.StoryProgressRepository
import authapi.AuthApi
import app.subscription.SubscriptionRepository
import vouchers.VoucherSource

class LogoutUseCase(
    val authApi: AuthApi,
    val remoteCartRepository: BillingClient,
    val cartRepository: SyncSource,
    val subscriptionsRepository: SubscriptionRepository,
    val authRepository: AuthRepository,
    val addressRepository: AddressRepository,
    val badgesRepository: BadgesService,
    val pelleRenStateProvider: PelleRen,
    val vouchersRepository: VoucherSource,
    val storyRepository: StoryProgressRepository
) {

    /**
     * If any call before the final runCatching throws, the exception propagates. The later steps,
     * including the LoggedOut state update, are then skipped.
     */
    suspend fun logout() {
        remoteCartRepository.disconnect()
        cartRepository.fetchRevision()
        subscriptionsRepository.clearCache()
        addressRepository.syncAddresses()
        badgesRepository.clearCache()
        pelleRenStateProvider.reset()
        vouchersRepository.clear()
        storyRepository.clear()
        authApi.signOut()
        authRepository.updateAuthState(SessionState.LoggedOut)
        // A failed sign-out is ignored
        runCatching { getAuth().signOut() }
    }

}
