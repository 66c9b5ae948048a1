package app.telemetry;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry of {@link MetricsSink} instances keyed by channel name.
 */
public final class TelemetryRegistry implements TelemetryProvider {

    public final static TelemetryRegistry instance = new TelemetryRegistry();

    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    private static final String CHANNEL = "datadog";

    @Override
    public final MetricsSink get() {
        // Only this one channel key is ever looked up here, so every call shares a single sink.
        MetricsSink existing = (MetricsSink)cache.get(CHANNEL);
        if (existing != null) {
            return existing;
        }
        // On a miss, a new CountingMetrics is created and cached under the channel unless another
        // call cached one first, so later calls return the cached one.
        MetricsSink fresh = new CountingMetrics();
        MetricsSink prior = (MetricsSink)cache.putIfAbsent(CHANNEL, fresh);
        return prior != null ? prior : fresh;
    }
}
