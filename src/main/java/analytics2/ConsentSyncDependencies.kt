/*
 * Groups the repositories, encoders and helpers that the consent, address and hub collectors read
 * through their owner reference, plus a coroutine scope on the IO dispatcher.
 */
package analytics2

import app.consent3.ConsentJsonEncoder
import app.consent3.ConsentRepository
import app.di.AddressFormConfig
import app.hub.repository.HubClient
import auth.UserSessionSource
import address3.AddressRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ConsentSyncDependencies(
    val authRepository: UserSessionSource,
    val hubRepository: HubClient,
    val addressRepository: AddressRepository,
    val consentRepository: ConsentRepository,
    val getConsentSegment: ConsentJsonEncoder,
    val consentSyncer: IsCurrentHubContinuation,
    val analyticsConfig: IdentifierSync,
    val segmentConsentManagerWrapper: ConsentManagerWrapper,
    addressFormConfig: AddressFormConfig,
) {
    /**
     * Each instance creates its own scope, so work launched in it runs on IO threads.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
}
