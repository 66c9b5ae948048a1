package app.basket

/**
 * The state of the show basket button
 *
 */
data class BasketButtonState(
    val isDetailsHidden: Boolean = true,
    val basketAmount: String = "",
    val infoText: String = "",
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val isVisible: Boolean = false,
    val isPrimeBannerVisible: Boolean = false,
    val primeSavingAmount: String? = null,
    val isFreeTrialAvailable: Boolean = false
)
