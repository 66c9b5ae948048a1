package selmezo

/** What the confirm-pin screen reports: its lifecycle and the user's taps. */
internal sealed interface AddressViewEvent
