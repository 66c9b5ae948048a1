package performance

/**
 * Sampling period presets: [frequent][FREQUENT], [average][AVERAGE], [rare][RARE]
 * and [NEVER] with a period of zero.
 */
internal enum class FrameSamplingRate(val periodInMs: Long) {

    /** 100ms of sampling period. */
    FREQUENT(100L),

    /** 500ms of sampling period. */
    AVERAGE(500L),

    /** A sampling period of 1000ms. */
    RARE(1000L),

    /** A sampling period of 0ms. */
    NEVER(0L),
}
