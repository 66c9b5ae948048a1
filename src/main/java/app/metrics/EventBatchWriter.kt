/*
 * Serializes an event and writes it through an EventDataWriter together with a second payload. For
 * a TrackedEvent, the second payload is a serialized CardSize.Info built from the event's metadata
 * and info. Other elements get EventPayload.EMPTY. If the event fails to serialize, write returns
 * false before anything is written. On a successful write of a TrackedEvent, the SDK core also
 * records the event as its last one, under the same lock.
 */
package app.metrics

import app.core.SdkCore
import app.persistence.EventDataWriter
import app.persistence.EventPayload
import app.persistence.EventType
import app.persistence.EventWriter
import app.requests.RequestHeaders
import app.serialization2.CardSize
import app.serialization2.JsonModelSerializer
import messages.TrackedEvent
import serialization.ModelSerializer

internal class EventBatchWriter(
    private val requestHeaders: RequestHeaders,
    private val eventSource: JsonModelSerializer,
    private val sdkCore: SdkCore
) : EventWriter<Any> {

    companion object {
        private val EMPTY_BYTES = ByteArray(0)
    }

    override fun write(writer: EventDataWriter, element: Any, eventType: EventType): Boolean {
        val eventData = ModelSerializer.serializeToBytes(
            requestHeaders,
            element,
            sdkCore.internalLogger()
        )

        if (eventData == null) {
            return false
        }

        // Tracked events are written together with their serialized size metadata
        val eventPlusCard = when (element) {
            is TrackedEvent -> {
                val eventInfo = element.eventInfo

                val serverSize = CardSize.Info(
                    metadata = element.metadata.source,
                    cardViewModelId = eventInfo.id,
                    hasExtraInfo = eventInfo.extraInfo != null
                )

                // If the size info fails to serialize, the event is still written, with an empty
                // byte array in its place.
                val serverSizeData = ModelSerializer.serializeToBytes(
                    serializerFeatures = eventSource,
                    model = serverSize,
                    logger = sdkCore.internalLogger()
                ) ?: EMPTY_BYTES

                EventPayload(eventData, serverSizeData)
            }

            else -> EventPayload(eventData, EventPayload.EMPTY)
        }

        var successfulWrite: Boolean
        // Holding the lock across both calls keeps the last-event record in step with the order of
        // writes when several threads share this writer.
        synchronized(this) {
            successfulWrite = writer.write(eventPlusCard, eventType)

            if (successfulWrite && element is TrackedEvent) {
                sdkCore.writeLastEvent(eventData)
            }
        }
        return successfulWrite
    }
}
