package app.card.ui

/**
 * The selected payment method as its button shows it: no method yet (the add-a-method button), or
 * a method with its logo, name and an optional detail line. Light draws the button in full
 * colours; any other theme in muted ones.
 */
sealed class PaymentMethodState {
    data class CardMethodState(val theme: ThemeMode = ThemeMode.Light) : PaymentMethodState()

    data class BankMethodState(
        val iconUrl: String = "",
        val name: String = "",
        val details: String? = null,
        val theme: ThemeMode = ThemeMode.Light,
    ) : PaymentMethodState()

    enum class ThemeMode { Light, Dark }
}
