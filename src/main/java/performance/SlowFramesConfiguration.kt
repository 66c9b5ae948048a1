package performance

/**
 * Limits and nanosecond thresholds used when detecting slow and frozen frames.
 */
internal data class SlowFramesConfiguration(
    val maxSlowFramesAmount: Int = 1000,
    val maxSlowFrameThresholdNs: Long = 700000000,
    val continuousSlowFrameThresholdNs: Long = 16666666,
    val freezeDurationThresholdNs: Long = 5000000000,
    val minViewLifetimeThresholdNs: Long = 1000000000,
) {

    /**
     * Shared instance holding every default value; copy() on this data class derives variants from
     * it.
     */
    companion object {
        internal val DEFAULT = SlowFramesConfiguration()
    }
}
