/*
 * Builds TorrevelData payloads for ads. requestBanner produces one only for Screen.Checkout, with
 * isEmbedded set to true, while fetchCustomerInfo always builds one with isEmbedded set to false.
 * Both go through buildAdsSettings, which combines order fields from OrderTracking, a fresh random
 * session id, a source id looked up from the hub's country, and customer details that are filled
 * in only when marketing-and-analytics consent is given. isReady and isEnabled only read the
 * embedded and overlay ads flags, and the provider keeps no state between calls.
 */
package ads.config

import app.analytics.Screen
import app.analytics2.FlagProvider
import app.config.AppConfig
import app.consent3.ConsentRepository
import app.hub.repository.HubClient
import app.order.OrderTracking
import featureflags.BooleanFeatureFlag
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class AdsSettingsProvider(
    private val featureFlagRepository: FlagProvider,
    private val consentRepository: ConsentRepository,
    private val hubRepository: HubClient,
    appConfig: AppConfig
) : TorrevelBannerSource {
    
    /**
     * Any screen other than Screen.Checkout returns null at once, without reading consent or
     * calling the hub.
     */
    override suspend fun requestBanner(screen: Screen, orderTracking: OrderTracking): TorrevelData? {
        return when (screen) {
            is Screen.Checkout -> buildAdsSettings(isEmbedded = true, orderTracking = orderTracking)
            else -> null
        }
    }

    /**
     * This is read from the EMBEDDED_ADS flag on every access and is never cached here.
     */
    override val isReady: Boolean get() {
        return isEmbeddedAdsFeatureFlagEnabled()
    }

    override suspend fun fetchCustomerInfo(orderTracking: OrderTracking): TorrevelData? {
        return buildAdsSettings(isEmbedded = false, orderTracking = orderTracking)
    }

    /**
     * This reads OVERLAY_ADS on every access and does not depend on isReady.
     */
    override val isEnabled: Boolean get() {
        return isOverlayAdsFeatureFlagEnabled()
    }

    private fun isEmbeddedAdsFeatureFlagEnabled(): Boolean {
        return featureFlagRepository.getBoolean(BooleanFeatureFlag.EMBEDDED_ADS)
    }

    private fun isOverlayAdsFeatureFlagEnabled(): Boolean {
        return featureFlagRepository.getBoolean(BooleanFeatureFlag.OVERLAY_ADS)
    }

    /**
     * It suspends for the consent lookup and for the hub lookup in resolveCountryCode. It never
     * returns null, and any exception thrown by those calls reaches the caller because nothing
     * here catches it.
     */
    private suspend fun buildAdsSettings(
        isEmbedded: Boolean,
        orderTracking: OrderTracking,
    ): TorrevelData {
        // A null consent record and a null or false marketingAndAnalytics value both count as no
        // consent.
        val isConsentGiven = consentRepository.getConsent()?.marketingAndAnalytics == true

        val torrevelCustomerData = if (isConsentGiven) {
            val deliveryDetails = orderTracking.deliveryDetails

            // Split address into street and houseNumber (last token assumed to be house number)
            val addressPart = deliveryDetails.address.split(",").firstOrNull()?.trim() ?: deliveryDetails.address
            // Blank tokens are dropped so that repeated spaces do not produce empty parts.
            val addressParts = addressPart.split(" ").filter { it.isNotBlank() }
            // For example, "Main Street 12" gives street "Main Street" and houseNumber "12", while
            // a single token such as "Hauptstrasse" gives that whole token as the street and a
            // null house number.
            val (street, houseNumber) = when {
                addressParts.size >= 2 -> {
                    val street = addressParts.dropLast(1).joinToString(" ")
                    val houseNumber = addressParts.last()
                    street to houseNumber
                }
                else -> addressPart to null
            }

            // Phone number without spaces
            val fullPhoneNumber = deliveryDetails.phoneNumber.replace(" ", "")

            TorrevelCustomerData(
                firstName = deliveryDetails.firstName,
                lastName = deliveryDetails.lastName,
                email = deliveryDetails.email,
                phone = fullPhoneNumber,
                street = street,
                streetNumber = houseNumber,
                zipcode = deliveryDetails.postalCode,
                country = deliveryDetails.country,
                city = deliveryDetails.city,
            )
        } else {
            // No consent: send no customer data
            TorrevelCustomerData(
                firstName = null,
                lastName = null,
                email = null,
                phone = null,
                street = null,
                streetNumber = null,
                zipcode = null,
                city = null,
                country = null,
            )
        }
        
        // Generate a unique session ID for this TorrevelData transaction
        @OptIn(ExperimentalUuidApi::class)
        val sessionId = Uuid.random().toString()
        
        // Extract order data from orderTracking
        val orderInfo = orderTracking.orderInfo
        // createdAt, orderValue and currency pass unchanged into TorrevelOrderData, and the
        // session id above is drawn fresh on each call, so two calls for the same order differ in
        // sessionId.
        val timeCreated = orderInfo.createdAt
        val sessionAmount = orderInfo.orderValue
        val currency = orderInfo.currency
        // A missing voucher is sent as an empty string rather than null.
        val voucherCode = orderInfo.voucherCode ?: ""

        // Source id derived from the hub's country (empty if unknown)
        val countryCode = resolveCountryCode()

        // UTM parameters
        val utmSource = countryCode
        val utmMedium = if (isEmbedded) "2" else "4" // 2 = embedded, 4 = overlay
        
        // customerData is always an object; without consent all of its fields are null rather than
        // the object itself.
        return TorrevelData(
            orderData = TorrevelOrderData(
                sessionId = sessionId,
                orderId = orderTracking.orderId,
                currency = currency,
                voucherCode = voucherCode,
                utmSource = utmSource,
                utmMedium = utmMedium,
                timeCreated = timeCreated,
                sessionAmount = sessionAmount,
            ),
            customerData = torrevelCustomerData,
        )
    }

    /**
     * This calls getHub with false and treats a failed Result the same as a hub without a country
     * code.
     */
    private suspend fun resolveCountryCode(): String {
        val hubResult = hubRepository.getHub(false)
        val hubDetail = hubResult.getOrNull()
        // Lowercasing lets "DE" match "de"; only "de" and "nl" map to a fixed id, so any other
        // country gives an empty utmSource.
        val derivedFromHub = hubDetail?.countryCode?.lowercase()?.let { cc ->
            when (cc) {
                "de" -> "8914"
                "nl" -> "8915"
                else -> null
            }
        }
        return derivedFromHub ?: ""
    }
}
