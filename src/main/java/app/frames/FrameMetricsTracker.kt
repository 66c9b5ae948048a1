/*
 * Keeps frame timing data for a view: a BoundedQueue of slow frame records, sized by
 * totalFramesRecordsCount and backed by a ConcurrentLinkedDeque, plus running nanosecond totals
 * marked volatile so other threads see their latest writes. Snapshot has one field for each of
 * these values.
 */
package app.frames

import collections.BoundedQueue
import java.util.concurrent.ConcurrentLinkedDeque

class FrameMetricsTracker(
    totalFramesRecordsCount: Int,
    val viewStartedTimeStamp: Long,
    val minViewLifetimeThresholdNs: Long
) {

    val slowFrames = BoundedQueue<TimedDuration>(totalFramesRecordsCount, ConcurrentLinkedDeque())

    @Volatile
    var totalFramesDurationNs: Long = 0

    @Volatile
    var slowFramesDurationNs: Long = 0

    @Volatile
    var freezeFramesDurationNs: Long = 0

    data class Snapshot(
        val viewStartedTimeStamp: Long,
        val slowFramesRecords: List<TimedDuration>,
        val totalFramesDurationNs: Long,
        val slowFramesDurationNs: Long,
        val freezeFramesDuration: Long,
        val minViewLifetimeThresholdNs: Long
    )
}
