/*
 * Builds a login screen's initial data from the screen type and the user's stored phone number,
 * falling back to the default country when no country can be found for that number.
 */
package app.country

import app.R
import app.analytics.Screen
import app.callbacks.InitialScreenData
import app.format.StringResources
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

class GetCountryInfo(
    private val userProfileRepository: UserProfileRepository,
    private val stringProvider: StringResources,
    private val getDefaultCountry: GetDefaultCountry,
    private val getCountryByDialingCode: GetCountryByDialingCode,
) : GetSelectedCountry {

    override suspend operator fun invoke(screen: Screen): InitialScreenData {
        // Only the cart screen gets the log-in-or-continue-as-guest title; every other screen gets
        // the profile log-in title.
        val title = when (screen) {
            Screen.Cart.instance -> R.string.main_cart_log_in_or_continue_as_a_guest_title
            else -> R.string.profile_logIn_title
        }

        val textId = stringProvider.getText(title)
        // A failed profile fetch or a missing phone number both leave this null, which gives the
        // default country and an empty number.
        val phoneNumber = userProfileRepository.getProfile(shouldCache = false)
            .getOrNull()
            ?.phoneNumber
        val country = when (phoneNumber) {
            null -> getDefaultCountry()
            else -> getCountryByDialingCode(phoneNumber.countryCode).getOrNull() ?: getDefaultCountry()
        }
        val phoneNumberShort = phoneNumber?.number.orEmpty()

        return InitialScreenData(
            headline = textId,
            country = country,
            phoneNumber = phoneNumberShort,
        )
    }
}
