/*
 * Models the on-screen interval of an ad slot as a sealed type. It has two variants, Story and
 * Banner, which share their placement fields and map their entry and exit timestamps onto the
 * common start and end times.
 */
package app.preload

sealed class AdSlotEvent(
    open val startTime:Long,
    open val endTime: Long,
) {

    data class Story(
        val adDecisionId: String,
        val title: String,
        val position: Int,
        val listPosition: Int,
        val entryTimestamp: Long,
        val exitTimestamp: Long,
        val slug: String,
        val isFullyViewed: Boolean
    ) : AdSlotEvent(
        entryTimestamp,
        exitTimestamp
    ) {
        /**
         * Start and end read straight from the entry and exit timestamps, which are the same
         * values passed to the superclass constructor.
         */
        override val startTime: Long
            get() = entryTimestamp

        override val endTime: Long
            get() = exitTimestamp
    }

    data class Banner(
        val adDecisionId: String,
        val title: String,
        val position: Int,
        val listPosition: Int,
        val entryTimestamp: Long,
        val exitTimestamp: Long,
        val trackingId: String
    ) : AdSlotEvent(
        entryTimestamp,
        exitTimestamp
    ) {
        override val startTime: Long
            get() = entryTimestamp

        override val endTime: Long
            get() = exitTimestamp
    }
}
