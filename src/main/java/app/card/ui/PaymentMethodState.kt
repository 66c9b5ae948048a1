package app.card.ui

/**
 * The checkout's payment method row: no method chosen yet (add a card), or a chosen method with its
 * logo, title and optional subtitle. Light shows the row as active, Dark muted.
 */
sealed class PaymentMethodState {

    enum class ThemeMode { Light, Dark }

    data class CardMethodState(
        val themeMode: ThemeMode = ThemeMode.Light,
    ) : PaymentMethodState()

    data class BankMethodState(
        val logoUrl: String = "",
        val title: String = "",
        val subtitle: String? = null,
        val themeMode: ThemeMode = ThemeMode.Light,
    ) : PaymentMethodState()
}
