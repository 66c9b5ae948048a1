/*
 * Callback that takes an event context and a scope writer, then builds a LogRecord from the span
 * fields captured at construction. It passes that record to the writer wrapped in a
 * SpanWriteAction. The record is stamped with the name of the thread that runs invoke, not the
 * thread that created this object.
 */
package app.tracing.internal

import contexts.EventContext
import logging.LogRecordFactory
import records.LogRecord

internal class SpanScopeInitializer(
    private val feature: EventWriterFeature,
    private val priority: Int,
    private val name: String,
    private val tags: MutableMap<String, Any?>,
    private val timestamp: Long,
    private val source: String?
) : (EventContext, (SpanWriteAction) -> Unit) -> Unit {
    override fun invoke(datadogContext: EventContext, writeScope: (SpanWriteAction) -> Unit) {
        val record: LogRecord = LogRecordFactory.newRecord(
            feature.config,
            priority,
            name,
            null,
            tags,
            emptySet(),
            timestamp,
            Thread.currentThread().name,
            datadogContext,
            true,
            source,
            false,
            true
        )

        writeScope(SpanWriteAction(feature, record))
    }
}
