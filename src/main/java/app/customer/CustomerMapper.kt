/*
 * Converts the customer profile response into the app's CustomerProfileData, filling most missing
 * optional fields with empty values. fetchCustomer, updateName and updatePhone all pass their
 * successful replies through it.
 */
package app.customer

import com.melvotec.consumer.library.customer.CustomerProfileDto
import app.rewards.CustomerProfileData
import app.rewards.PhoneNumberData
import app.rewards.PreferencesData
import app.rewards.PreferencesItem

internal fun CustomerProfileDto.mapToCustomer(): CustomerProfileData {
    val customer = data.customer
    // Missing name parts become empty strings, but phoneNumber stays null when the customer has
    // none.
    return CustomerProfileData(
        firstName = customer.name.firstName.orEmpty(),
        lastName = customer.name.lastName.orEmpty(),
        email = customer.email.address,
        phoneNumber = customer.phoneNumber?.let { PhoneNumberData(it.countryCode, it.number) },
        preferences =
            PreferencesData(
                items =
                    customer.preferences?.items?.map {
                        // Absent preferences or items give an empty list. A missing iconUrl or
                        // selectedSlugs becomes empty, and title and subtitle are copied
                        // unchanged.
                        PreferencesItem(
                            slug = it.slug,
                            iconUrl = it.iconUrl.orEmpty(),
                            title = it.title,
                            subtitle = it.subtitle,
                            selectedSlugs = it.selectedSlugs.orEmpty(),
                        )
                    }.orEmpty(),
            ),
    )
}
