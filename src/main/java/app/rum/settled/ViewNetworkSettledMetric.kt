package app.rum.settled

import app.rum.interaction.InteractionPredicate
import app.rum.interaction.PreviousViewInteractionContext
import app.rum.interaction.TimeBasedInteractionIdentifier
import telemetry2.InternalLogger
import viewmetrics.InteractionType
import viewmetrics.SettledResult
import viewmetrics.ViewSettledCause.Reason

/**
 * Component responsible for tracking view loading delays and network-settled view measurements.
 *
 * This class monitors when views are created and tracks the delay between the last
 * user interaction event and the current view creation timestamp. It maintains a map
 * of view IDs to view entry timestamps and provides delay calculations for performance monitoring.
 *
 * @param internalLogger Logger for debugging and error reporting
 * @param condition To compute the delta between the last interaction event and the current event, a condition must be true.
 * By doing this we want to guarantee if we are reporting any delta of time between an interaction and the next view creation it was actually the interaction to trigger the creation of a new page.
 * If null, no delta is reported.
 */
internal class ViewNetworkSettledMetric(
    private val internalLogger: InternalLogger,
    private val condition: InteractionPredicate?
) {

    private val interactionFilter : InteractionFilter = ActionTypeFilter()
    private val lastInteractions = linkedMapOf<String, InternalInteractionContext>()
    private val lastViewCreatedTimestamps = linkedMapOf<String, Long>()


    fun getMetric(
        viewId: String,
    ): SettledResult {
        // Runs first because it prunes the history, so the reason below reads the same trimmed
        // maps.
        val delay = getInteractionDelay(viewId)

        // A threshold of exactly 3000L counts as the default time-based setup; any other value
        // counts as custom.
        val type = when (condition) {
            null -> InteractionType.DISABLED
            !is TimeBasedInteractionIdentifier -> InteractionType.CUSTOM
            else -> if (3000L == condition.thresholdNanos) {
                InteractionType.TIME_BASED_DEFAULT
            } else {
                InteractionType.TIME_BASED_CUSTOM
            }
        }

        // A reason is given only when no delay was found. The checks run in the same order as
        // getInteractionDelay, so the first failing step names the cause. If the view has no
        // creation timestamp, the reason is UNKNOWN. If an interaction matched but the delta was
        // not positive, the reason is also UNKNOWN.
        val reason = if (delay != null) null else when (condition) {
            null -> Reason.DISABLED
            else -> {
                getViewCreatedTimestamp(viewId)?.let { endTime ->
                    when (getPreviousViewId(viewId)) {
                        null -> Reason.NO_PREVIOUS_VIEW
                        else -> when (lastInteractions[getPreviousViewId(viewId)]) {
                            null -> Reason.NO_ACTION
                            else -> when (findMatchingInteraction(endTime, getPreviousViewId(viewId)!!)) {
                                null -> Reason.NO_ELIGIBLE_ACTION
                                else -> Reason.UNKNOWN
                            }
                        }
                    }
                } ?: Reason.UNKNOWN
            }
        }

        return SettledResult(durationNs = delay, type = type, reason = reason)
    }

    /**
     * Both maps keep insertion order, so the oldest entries are dropped until at most
     * MAX_HISTORY_SIZE (4) remain. With six views stored, the first two go.
     */
    private fun pruneHistory()  {
        while (lastInteractions.entries.size > MAX_HISTORY_SIZE) {
            lastInteractions.entries.remove(lastInteractions.entries.first())
        }
        while (lastViewCreatedTimestamps.entries.size > MAX_HISTORY_SIZE) {
            lastViewCreatedTimestamps.remove(lastViewCreatedTimestamps.keys.first())
        }
    }

    private fun getViewCreatedTimestamp (viewId: String): Long? {
        val timestamp = lastViewCreatedTimestamps[viewId]
        if (null == timestamp) {
            internalLogger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.MAINTAINER,
                { "[ViewNetworkSettledMetric] The view was not yet created for this viewId:$viewId" }
            )
        }
        return timestamp

    }

    private fun getPreviousViewId(
        viewId: String
    ): String? {
        // The previous view is the entry inserted just before this one. For the first entry, index
        // - 1 is -1, which gives null. For an unknown id, indexOf gives -1, so index - 1 is -2,
        // which also gives null.
        val index = lastViewCreatedTimestamps.keys.indexOf(viewId)
        return lastViewCreatedTimestamps.keys.elementAtOrNull(index - 1)
    }

    /**
     * Returns null when no condition is set, or when the previous view has no interaction.
     * Otherwise it returns the interaction only if the condition accepts the span from the
     * interaction to this view's creation.
     */
    private fun findMatchingInteraction(endTime: Long, previousViewId: String): InternalInteractionContext? {
        return condition?.let { matcher ->
            val lastInteraction = lastInteractions[previousViewId] ?: return null
            val context = PreviousViewInteractionContext(
                actionType = lastInteraction.actionType,
                startTime = lastInteraction.eventCreatedAtNanos,
                endTime = endTime
            )
            return lastInteraction.takeIf { matcher.matches(context) }
        }
    }

    /**
     * Calculates the time delta between the last interaction event and the current event.
     *
     * This method determines the network and loading delay between the last user interaction
     * and the current view creation events.
     *
     * @param viewId The current view identifier
     *
     * @return The time delta in nanoseconds, or null if:
     *         - No interaction is available
     *         - The time delta calculation results in a value that is not positive
     */
    fun getInteractionDelay(
        viewId: String,
    ): Long? {
        pruneHistory()
        // The interaction is looked up on the previous view, because that view is where the action
        // that opened this one happened.
        return getViewCreatedTimestamp(viewId)?.let { endTime ->
            val lastInteraction = when (val previousViewId = getPreviousViewId(viewId)) {
                null -> null
                else -> findMatchingInteraction(endTime, previousViewId)
            }
            lastInteraction?.let { interaction ->
                val delta = endTime - interaction.eventCreatedAtNanos
                delta.takeIf {
                    it > 0
                } ?: run {
                    internalLogger.log(
                        InternalLogger.Level.WARN,
                        InternalLogger.Target.MAINTAINER,
                        { "[ViewNetworkSettledMetric] The difference between the last interaction and the current view is negative for viewId:$viewId" }
                    )
                    null
                }
            }
        }
    }

    companion object {
        /**
         * The maximum number of view ids and interaction kept in memory.
         */
         const val MAX_HISTORY_SIZE: Int = 4
    }
}
