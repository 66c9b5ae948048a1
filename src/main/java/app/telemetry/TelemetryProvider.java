/*
 * Functional interface whose get supplies a MetricsSink; it also holds one shared
 * AddressSearchState constant.
 */
package app.telemetry;

import address.AddressSearchState;

@FunctionalInterface
public interface TelemetryProvider {

    static final AddressSearchState sharedHolder = new AddressSearchState();

    public abstract MetricsSink get();
}
