/*
 * Pairs an upload frequency with a batch cap and derives base, medium and long delays from the
 * frequency's interval.
 */
package app.upload

import scheduling.UploadFrequency

data class DataUploadConfiguration(
    val frequency: UploadFrequency,
    val maxBatchesPerUploadJob: Int
) {
    val baseIntervalMs: Long = frequency.intervalMs()
    /**
     * A 1000 ms base gives 10000 ms long and 5000 ms medium.
     */
    val longIntervalMs: Long = frequency.intervalMs() * BATCH_PROCESSING_LARGE_DELAY_FACTOR
    val mediumIntervalMs: Long = frequency.intervalMs() * BATCH_PROCESSING_MEDIUM_DELAY_FACTOR

    private companion object {
        const val BATCH_PROCESSING_MEDIUM_DELAY_FACTOR: Long = 5
        const val BATCH_PROCESSING_LARGE_DELAY_FACTOR: Long = 10
    }

}
