/*
 * Deferred write: given an EventDataWriter, hands the captured record to the feature's writer as
 * EventType.DEFAULT.
 */
package app.tracing.internal

import events.EventDataWriter
import events.EventType
import records.LogRecord

internal class SpanWriteAction(
    private val feature: EventWriterFeature,
    private val span: LogRecord
) : (EventDataWriter) -> Unit {
    override fun invoke(dataWriter: EventDataWriter) {
        feature.writer.write(dataWriter, span, EventType.DEFAULT)
    }
}
