/*
 * Keeps qualifying tracking events in memory and, after every logEvent call, writes the whole list
 * as a JSON array to a private app file. Product and sponsored-product impressions are stored as
 * bare property objects. The other accepted cart, checkout, order and sponsored-placement events
 * are wrapped under their event name. Identifier updates are ignored.
 */
package analytics2

import android.content.Context
import app.analytics.events.CartUpdatedTrackEvent
import app.analytics.events.CartViewedTrackEvent
import app.analytics.events.CheckoutViewedTrackEvent
import app.analytics.events.FirstOrderPlacedTrackEvent
import app.analytics.events.OrderPlacedTrackEvent
import app.analytics.events.ProductAddedToCartTrackEvent
import app.analytics.events.ProductImpressionTrackEvent
import app.analytics.events.ProductRemovedFromCartTrackEvent
import app.analytics.events.SponsoredPlacementClickTrackEvent
import app.analytics.events.SponsoredPlacementImpressionTrackEvent
import app.analytics.events.SponsoredProductImpressionTrackEvent
import app.analytics.TrackingAttribute
import app.di2.BaseApplication
import app.geo.model.TrackingEvent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class TrackingEventWriter(
    private val context: BaseApplication,
    jsonMapper: TrackingEventJsonMapper,
) : CartInitialState {
    /**
     * This list is never cleared, so each write contains every event kept by this instance.
     */
    private val events = ArrayList<JsonObject>()

    override fun logEvent(event: TrackingEvent) {
        when (event) {
            is ProductImpressionTrackEvent,
            is SponsoredProductImpressionTrackEvent,
            is ProductAddedToCartTrackEvent,
            is ProductRemovedFromCartTrackEvent,
            is FirstOrderPlacedTrackEvent,
            is OrderPlacedTrackEvent,
            is CartViewedTrackEvent,
            is CartUpdatedTrackEvent,
            is CheckoutViewedTrackEvent,
            is SponsoredPlacementClickTrackEvent,
            is SponsoredPlacementImpressionTrackEvent,
                -> {
                // A null result keeps the event out of the list, but the file is still rewritten
                // below.
                val properties = event.parameters.toJsonObject()

                if (properties != null) {
                    // Example: a CartViewedTrackEvent becomes an object with one key, its name,
                    // mapped to its properties, while an impression's properties are added
                    // unchanged.
                    when (event) {
                        is ProductImpressionTrackEvent,
                        is SponsoredProductImpressionTrackEvent,
                            -> events.add(element = properties)

                        else -> events.add(
                            element = JsonObject(
                                content = mapOf(event.name to properties),
                            ),
                        )
                    }
                }
            }

            else -> Unit
        }

        // The whole collected list is rewritten on every logged event
        val json = Json { encodeDefaults = true }
        // Events of unlisted types reach this point too and rewrite the file with the unchanged
        // list.
        val eventsJson = json.encodeToString(
            serializer = ListSerializer(
                elementSerializer = JsonObject.serializer(),
            ),
            value = events,
        )

        // MODE_PRIVATE without MODE_APPEND replaces the file's previous contents, and use closes
        // the stream even if write throws.
        context
            .openFileOutput(
                "tracking_events.json",
                Context.MODE_PRIVATE,
            )
            .use {
                it.write(eventsJson.toByteArray())
                it.close()
            }
    }

    /**
     * Identifier attributes are discarded; only logEvent produces output.
     */
    override fun updateIdentifiers(identifiers: List<TrackingAttribute>) = Unit
}
