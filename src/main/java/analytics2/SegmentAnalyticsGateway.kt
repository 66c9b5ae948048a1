/*
 * Sends app analytics to Segment and holds back events until identity is known. Events tracked
 * before the first identify are queued. identify merges new traits into a running map, sends the
 * full map, replays and drops the queued events, and only then marks the gateway identified so
 * later events go straight out. login identifies by user id with a logged-in flag and starts the
 * consent manager. reset clears the stored traits and resets the Segment client.
 */
package analytics2

import app.analytics.TrackingAttribute
import app.geo.model.TrackingEvent
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.utilities.toJsonElement
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SegmentAnalyticsGateway(
    private val analytics: Analytics,
    propertiesMapper: EventPropertiesMapper,
    private val consentManagerWrapper: ConsentManagerWrapper,
) : AnalyticsGateway {

    /**
     * Identifier traits accumulated across [identify] calls; all of them are
     * sent on every identify and cleared by [reset].
     */
    private val identifiers = ConcurrentHashMap<String, JsonElement>()
    /**
     * Holds events that wait for the first identify. This list's iterators work on a snapshot, so
     * entries can be removed while they are replayed.
     */
    private val pendingEvents = CopyOnWriteArrayList<TrackingEvent>()
    private val isIdentified = AtomicBoolean(false)

    override fun track(event: TrackingEvent) {
        if (!isIdentified.get()) {
            pendingEvents.add(event)
            return
        }
        analytics.track(
            name = event.name,
            properties = EventPropertiesMapper.toJsonObject(event.parameters),
        )
    }

    override fun identify(attributes: List<TrackingAttribute>) {
        val newEntries = buildJsonObject {
            // UserId attributes add nothing to the traits.
            attributes.forEach { attr ->
                when (attr) {
                    is TrackingAttribute.Email -> put(attr.key, attr.email)
                    is TrackingAttribute.FirstName -> put(attr.key, attr.firstName)
                    is TrackingAttribute.LastName -> put(attr.key, attr.lastName)
                    is TrackingAttribute.CityName -> put(attr.key, attr.cityName)
                    is TrackingAttribute.HubSlug -> put(attr.key, attr.hubSlug)
                    is TrackingAttribute.UserConsent -> put(attr.key, attr.consent.toJsonElement())
                    is TrackingAttribute.UserTrackingId -> put(attr.key, attr.installationId)
                    is TrackingAttribute.UserLoggedIn -> put(attr.key, attr.userLoggedIn)
                    is TrackingAttribute.DeliveryTierId -> put(attr.key, attr.deliveryTierId)
                    is TrackingAttribute.DeliveryLat -> put(attr.key, attr.latitude)
                    is TrackingAttribute.DeliveryLng -> put(attr.key, attr.longitude)
                    is TrackingAttribute.UserId -> Unit
                }
            }
        }
        // A new value for an existing key replaces the old one. For example, if one call adds a
        // hub slug and a later call adds an email, the second identify sends both keys.
        identifiers.putAll(newEntries)
        analytics.identify(JsonObject(identifiers))
        // Send events queued before the first identify
        if (pendingEvents.isNotEmpty()) {
            pendingEvents.forEach { event ->
                analytics.track(
                    name = event.name,
                    properties = EventPropertiesMapper.toJsonObject(event.parameters),
                )
                pendingEvents.remove(event)
            }
        }
        isIdentified.set(true)
    }

    override fun login(userId: String?) {
        // A null or empty id is sent as an empty string with user_logged_in false; any other id
        // sends true.
        analytics.identify(
            userId = userId.orEmpty(),
            traits = buildJsonObject { put("user_logged_in", !userId.isNullOrEmpty()) },
        )
        consentManagerWrapper.start()
    }

    override fun flush() {
        analytics.flush()
    }

    override fun reset() {
        identifiers.clear()
        analytics.reset()
    }

}
