package app.ui2

// State for ContactDetailsContent composable

data class ContactDetailsState(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String?
)
