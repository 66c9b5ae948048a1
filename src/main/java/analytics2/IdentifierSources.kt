/*
 * Bundles the hub client, the address and user-profile repositories, the installation-id provider
 * and the consent encoder as public properties; addressFormConfig is only a constructor parameter
 * and is not stored.
 */
package analytics2

import installation.TrackingIdProvider
import address3.AddressRepository
import app.consent3.ConsentJsonEncoder
import app.di.AddressFormConfig
import app.hub.repository.HubClient
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

internal class IdentifierSources(
    val hubRepository: HubClient,
    val addressRepository: AddressRepository,
    val userProfileRepository: UserProfileRepository,
    val consentStore: TrackingIdProvider,
    val getConsentSegment: ConsentJsonEncoder,
    addressFormConfig: AddressFormConfig,
)
