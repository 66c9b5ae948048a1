/*
 * Keeps success and failure totals in AtomicLong counters that recordSuccess and recordFailure
 * each raise by one, and fixes a two-entry listener list at construction.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The default {@link MetricsSink}: counts success and failure events.
 */
public final class CountingMetrics implements MetricsSink {

    /**
     * AtomicLong lets concurrent record calls increment without a lock and without losing counts.
     */
    public final AtomicLong failureCount = new AtomicLong(0L);
    public final AtomicLong successCount = new AtomicLong(0L);
    public final List listeners;

    public CountingMetrics() {
        List tmp = new ArrayList(2);
        tmp.add(new CountingMetricsListener());
        tmp.add(new CountingMetricsListener());
        // Wrapped as unmodifiable, so any later add or remove throws
        // UnsupportedOperationException.
        listeners = Collections.unmodifiableList(tmp);
    }

    @Override
    public final void recordSuccess() {
        successCount.incrementAndGet();
    }

    @Override
    public final void recordFailure() {
        failureCount.incrementAndGet();
    }

    public static final class CountingMetricsListener {
    }
}
