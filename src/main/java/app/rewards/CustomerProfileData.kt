/*
 * Customer name and email, with phone number and preferences both nullable.
 */
package app.rewards

data class CustomerProfileData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: PhoneNumberData?,
    val preferences: PreferencesData?
)
