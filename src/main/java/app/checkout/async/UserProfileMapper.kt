/*
 * Converts rewards-side customer profile data into the UserProfile model, field by field. Two
 * private extensions handle the nested parts: an incomplete phone number becomes null, and each
 * preferences item becomes a ProfileEntry.
 */
package app.checkout.async

import app.rewards.CustomerProfileData
import app.rewards.PhoneNumberData
import app.rewards.PreferencesItem
import com.melvotec.consumer.repository.userprofile.pub.PhoneNumber
import com.melvotec.consumer.repository.userprofile.pub.ProfileEntry
import com.melvotec.consumer.repository.userprofile.pub.UserProfile

internal object UserProfileMapper {
  fun toUserProfile(data: CustomerProfileData): UserProfile {
    return UserProfile(
      firstName = data.firstName,
      lastName = data.lastName,
      email = data.email,
      phoneNumber = data.phoneNumber.toPhoneNumber(),
      preferences = data.preferences?.items?.map { it.toProfileEntry() }
    )
  }

  /**
   * Yields null unless both the number and the country code are non-empty, so a partial phone such
   * as an empty code with number "123" is dropped.
   */
  private fun PhoneNumberData?.toPhoneNumber(): PhoneNumber? {
    return if (this == null || number.isEmpty() || countryCode.isEmpty()) null else PhoneNumber(countryCode, number)
  }

  private fun PreferencesItem.toProfileEntry(): ProfileEntry {
    return ProfileEntry(
      slug = slug,
      icon = iconUrl,
      title = title,
      subTitle = subtitle,
      selected = selectedSlugs
    )
  }
}
