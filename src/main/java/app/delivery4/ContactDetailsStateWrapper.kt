/*
 * Pairs contact form state with the someone-else flag; defaults are empty fields, no phone, flag
 * off.
 */
package app.delivery4

import app.ui2.ContactDetailsState

data class ContactDetailsStateWrapper(
    val state: ContactDetailsState = ContactDetailsState(
        firstName = "",
        lastName = "",
        email = "",
        phoneNumber = null
    ),
    val isForSomeoneElse: Boolean = false
)
