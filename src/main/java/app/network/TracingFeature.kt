/*
 * Registers tracing as a storage-backed feature named "tracing". Until initialize runs, writes go
 * to a no-op consumer. initialize swaps in a TraceWriter wired to the core's internal logger and
 * to the span mapping and serialization chain, then sets the enabled flag. disable only clears
 * that flag. The tracer is created on the first getTracer call and reused after that.
 */
package app.network

import android.content.Context
import app.events.EventIdentity
import app.feature.StorageFeature
import app.serialization.SpanEventMapper
import app.serialization.SpanMapper
import app.serialization.SpanSerializer
import app.storage.Priority
import app.tracer.Tracer
import app.tracer.impl.DefaultTracer
import app.writer.TraceWriter
import io.sink.ListConsumer
import io.sink.NoopListConsumer
import java.util.concurrent.atomic.AtomicBoolean

internal class TracingFeature(
    private val sdkCore: DatadogTracer,
    private val featureScope: EventIdentity,
) : StorageFeature,
    Feature {
    /**
     * createWriter wraps whatever this holds at call time, so calling it before initialize wraps
     * the no-op consumer.
     */
    internal var writer: ListConsumer = NoopListConsumer()
    private val enabled = AtomicBoolean(false)
    private val lazyTracer = lazy { DefaultTracer(sdkCore.getInternalLogger()) }

    override fun disable() {
        enabled.set(false)
    }

    override fun getDefaultPriority(): Priority = Priority.DEFAULT

    override fun createWriter(): CardSize = CardSize(writer)

    override fun initialize(appContext: Context) {
        val internalLogger = sdkCore.getInternalLogger()
        writer =
            TraceWriter(
                sdkCore,
                SpanMapper(),
                SpanEventMapper(),
                SpanSerializer(internalLogger),
                internalLogger,
            )
        enabled.set(true)
    }

    override fun getName(): String = "tracing"

    override fun getTracer(): Tracer = lazyTracer.value
}
