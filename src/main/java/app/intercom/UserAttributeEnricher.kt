package app.intercom

import address3.AddressRepository
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import io.intercom.android.sdk.UserAttributes

/**
 *  @return the user [builder] with the user's name and email, when the profile could be loaded.
 */
suspend fun withProfile(
    builder: UserAttributes.Builder,
    userProfileRepository: UserProfileRepository
): UserAttributes.Builder {
    // Always refetches the profile; if loading fails, name and email stay unset and the builder is
    // returned unchanged.
    val profile = userProfileRepository.getProfile(shouldCache = true).getOrNull()
    if (profile != null) {
        return builder.withName("${profile.firstName} ${profile.lastName}").withEmail(profile.email)
    }
    return builder
}

/**
 *  @return the modified user [builder] that contains the users address.
 */
suspend fun withAddress(
    builder: UserAttributes.Builder,
    addressRepository: AddressRepository
): UserAttributes.Builder {
    // With no address loaded, both address and country_code are passed as null.
    val address = addressRepository.loadAddresses()
    return builder.withCustomAttribute("address", address?.streetAddress)
        .withCustomAttribute("country_code", address?.countryCode)
}
