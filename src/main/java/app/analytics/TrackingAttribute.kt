/*
 * Attributes pairing a fixed string key with one wrapped value, used as key and value pairs for
 * tracking.
 */
package app.analytics

/**
 * Each subclass passes its constructor property to value and hardcodes key, so equal data objects
 * always yield equal pairs; keys mix camelCase and snake_case and must be kept exactly as written.
 */
sealed class TrackingAttribute(val key: String, val value: Any?) {
    data class Email(val email: String) : TrackingAttribute(key = "email", value = email)

    /**
     * value may be null here, as with HubSlug, DeliveryLat, DeliveryLng and DeliveryTierId; the
     * others wrap non-null values.
     */
    data class UserId(val userId: String?) : TrackingAttribute(key = "userId", value = userId)

    data class HubSlug(val hubSlug: String?) : TrackingAttribute(key = "hubSlug", value = hubSlug)

    data class CityName(val cityName: String) : TrackingAttribute(key = "cityName", value = cityName)

    data class FirstName(val firstName: String) : TrackingAttribute(key = "firstName", value = firstName)

    data class LastName(val lastName: String) : TrackingAttribute(key = "lastName", value = lastName)

    data class UserLoggedIn(val userLoggedIn: Boolean) : TrackingAttribute(key = "user_logged_in", value = userLoggedIn)

    /**
     * value is typed Any, so no shape is enforced on what is sent under consent.
     */
    data class UserConsent(val consent: Any) : TrackingAttribute(key = "consent", value = consent)

    data class DeliveryLat(val latitude: Double?) : TrackingAttribute(key = "delivery_lat", value = latitude)

    data class DeliveryLng(val longitude: Double?) : TrackingAttribute(key = "delivery_lng", value = longitude)

    data class DeliveryTierId(val deliveryTierId: String?) : TrackingAttribute(key = "delivery_tier_id", value = deliveryTierId)

    /**
     * The key says tracking id but the wrapped value is the installationId.
     */
    data class UserTrackingId(val installationId: String) : TrackingAttribute(key = "user_tracking_id", value = installationId)
}
