/*
 * Defines a single-method factory that builds a possibly null LogRecord from a log call's
 * priority, tag, throwable, attributes, context, sampling and reporting flags, and labels. The
 * nested defaults object adds an overload without labels, which forwards the call with an empty
 * list.
 */
package logging

import events.EventContext
import records.LogRecord

fun interface LogRecordFactory {

    fun newRecord(
        priority: Int,
        tag: String,
        throwable: Throwable?,
        attributes: LinkedHashMap<String, Any>,
        tags: Set<String>,
        callTime: Long,
        threadName: String,
        context: EventContext,
        isSampled: Boolean,
        sampleKey: String,
        logAnomaly: Boolean,
        shouldBeReported: Boolean,
        labels: List<TagPairDto>,
    ): LogRecord?

    object LogRecordFactoryDefaults {
        // This is an extension inside an object, so callers need it in scope, for example by
        // importing it. It takes twelve arguments, so it cannot clash with the thirteen-parameter
        // member.
        fun LogRecordFactory.newRecord(
            priority: Int,
            tag: String,
            throwable: Throwable?,
            attributes: LinkedHashMap<String, Any>,
            tags: Set<String>,
            callTime: Long,
            threadName: String,
            context: EventContext,
            isSampled: Boolean,
            sampleKey: String,
            logAnomaly: Boolean,
            shouldBeReported: Boolean,
        ): LogRecord? {
            // The labels argument makes this call resolve to the member method, which receives an
            // empty label list.
            return newRecord(
                priority = priority,
                tag = tag,
                throwable = throwable,
                attributes = attributes,
                tags = tags,
                callTime = callTime,
                threadName = threadName,
                context = context,
                isSampled = isSampled,
                sampleKey = sampleKey,
                logAnomaly = logAnomaly,
                shouldBeReported = shouldBeReported,
                labels = listOf(),
            )
        }
    }
}
