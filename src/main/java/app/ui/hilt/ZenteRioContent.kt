package app.ui.hilt

import app.subscription.Benefit
import app.subscription.SubscriptionPrice
import app.subscription.SubscriptionStatus2

/**
 * Datos para la pantalla de gestión de suscripción.
 *
 * @property status Estado actual de la suscripción
 * @property labels Etiquetas de texto para la UI
 */
data class ZenteRioContent(
    val status: SubscriptionStatus2,
    val planName: String?,
    val memberSince: String?,
    val renewalDate: String?,
    val renewalInfo: String?,
    val expiresAt: String?,
    val canceledAt: String?,
    val totalSavings: SubscriptionPrice?,
    val benefits: List<Benefit>,
    val banner: BannerContent?,
    val labels: ManageLabels,
)
