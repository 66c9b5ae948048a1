/*
 * Holds the contact fields shown on account details and whether name, email and phone are
 * tappable; defaults are empty and non-interactive.
 */
package app.accountdetails

data class ContactDetailsState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val emailVerified: Boolean = false,
    val phoneNumber: String = "",
    val nameClickable: Boolean = false,
    val emailClickable: Boolean = false,
    val phoneNumberClickable: Boolean = false
)
