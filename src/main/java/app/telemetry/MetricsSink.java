/*
 * Receives success and failure events; NOOP is a shared instance that ignores both.
 */
package app.telemetry;

public interface MetricsSink {

    public abstract void recordSuccess();

    public abstract void recordFailure();

    static final MetricsSink NOOP = new MetricsSink() {

        @Override
        public final void recordSuccess() {
        }

        @Override
        public final void recordFailure() {
        }
    };
}
