/*
 * Immutable pair of long start and end times; nothing checks their order.
 */
package app.content.model;

public final class TimeRange {
    public final long endTime;
    public final long startTime;

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
