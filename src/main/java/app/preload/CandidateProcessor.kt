/*
 * Turns successive snapshots of visible candidates into timed impressions. Each snapshot is
 * compared by SKU with the previous candidate set, and any candidate that disappears after at
 * least 1000 ms of visibility becomes an impression. Impressions are sorted into a normal batch
 * and a sponsored batch. All three mutable fields are touched only on a single-parallelism
 * dispatcher, so no two updates run in parallel. Batches of 10 are handed to the repository, and
 * reset drains whatever remains.
 */
package app.preload

import featureflag.FlagSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cart.toEvent
import app.impression.Impression
import timber.log.Timber

internal class CandidateProcessor(
    private val productImpressionTracker: ImpressionRepository,
    private val isGenerateImpressions: FlagSource,
) {
    /**
     * Candidates currently treated as visible; each keeps the seenAtMillis it arrived with,
     * because later snapshots never replace an entry whose SKU is already present, so its timer is
     * not restarted.
     */
    private var candidates = emptySet<Candidate>()
    private var normalImpressions = emptyList<Impression>()
    private var sponsoredImpressions = emptyList<Impression>()
    /**
     * At most one coroutine runs on this dispatcher at a time, which keeps the three mutable
     * fields consistent without locks.
     */
    private val scope = Dispatchers.Default.limitedParallelism(1)

    suspend fun reset() {
        // flush all impressions and candidates
        withContext(scope) {
            logState("Flushing candidate and impression bucket due to reset event")
            // An empty snapshot marks every current candidate as gone, so those visible for 1000
            // ms or more become impressions before both buckets are drained below.
            processVisibility(emptySet())
            withContext(scope) {
                // The list is captured before the field is cleared so the whole batch is handed
                // over; an empty bucket skips the repository call.
                val normalImpressionsTemp = normalImpressions
                logState("Initiating track event for the following impressions: $normalImpressionsTemp")
                normalImpressions = emptyList()
                if (normalImpressionsTemp.isEmpty()) return@withContext
                productImpressionTracker.removeImpressions(normalImpressionsTemp)
            }
            withContext(scope) {
                val sponsoredImpressionsTemp = sponsoredImpressions
                logState("Initiating track event for the following sponsored impressions: $sponsoredImpressionsTemp")
                sponsoredImpressions = emptyList()
                if (sponsoredImpressionsTemp.isEmpty()) return@withContext
                productImpressionTracker.storeImpressions(sponsoredImpressionsTemp)
            }
            candidates = emptySet()
        }
    }

    suspend fun processCandidates(newVisibleCandidates: List<Candidate>) {
        withContext(scope) {
            processVisibility(newVisibleCandidates.toSet())
        }
    }

    private suspend fun processVisibility(newVisibleCandidates: Set<Candidate>) {
        withContext(scope) {
            logState("-----------------------------------------------------------------")
            logState("processing... total candidates bucket: ${candidates.size}")
            logState("processing... normal impressions bucket: ${normalImpressions.size}")
            logState("processing... sponsored impressions bucket: ${sponsoredImpressions.size}")

            // collect all candidates which are newly invisible
            val invisibleCandidates = candidates.filter { prevCandidate ->
                newVisibleCandidates.none { it.sku == prevCandidate.sku }
            }.toSet()
            // remove the invisible candidates from the candidate bucket
            candidates = candidates.minus(invisibleCandidates)

            logState("Currently visible candidates: ${candidates.map { it.sku }}")

            // collect all candidates which are newly visible
            val newlyAddedCandidates = newVisibleCandidates.filter { newCandidate ->
                candidates.none { it.sku == newCandidate.sku } && newCandidate.score >= 0.5
            }
            // Only candidates whose SKU is not already present and whose score is at least 0.5
            // enter; for example, a score of 0.4 is ignored until a later snapshot reports 0.5 or
            // more.
            candidates = candidates.plus(newlyAddedCandidates)

            logState("Newly added candidates: ${newlyAddedCandidates.map { it.sku }}")
            logState("Candidates which are invisible now: ${invisibleCandidates.map { it.sku }}, processing to see if are impressions...")

            invisibleCandidates.forEach {
                // Worked example: seenAtMillis 5000 with a current time of 5800 gives 800 ms, so
                // no impression; at 6200 it gives 1200 ms and an impression spanning 5000 to 6200.
                val currentTime = System.currentTimeMillis()
                // if this component has been visible for at least 1000 ms, make an impression of it, otherwise ignore this candidate
                if (currentTime - it.seenAtMillis >= 1000L) {
                    val impression = Impression(
                        route = it.trackingOrigin,
                        entryTimestamp = it.seenAtMillis,
                        exitTimestamp = currentTime,
                        productSku = it.sku,
                    )

                    // if the item type is a sponsored ad
                    val isSponsored = it.trackingOrigin.toEvent().adInfo != null

                    // Sponsored impressions are kept regardless of the flag, while normal ones
                    // need isGenerateImpressions.fetch() to return true at the moment the
                    // candidate leaves.
                    if (isSponsored) {
                        logState("Found a new sponsored impression, ${it.sku} - Flag ON")
                        sponsoredImpressions = sponsoredImpressions.plus(impression)
                    }
                    if (!isSponsored && isGenerateImpressions.fetch()) {
                        logState("Found a new normal impression, ${it.sku} - Flag ON")
                        normalImpressions = normalImpressions.plus(impression)
                    }

                    // once the normal impression list reaches a fixed size, dispatch a track event
                    if (normalImpressions.size >= 10) {
                        // Checked after each departing candidate, so a bucket is handed over as
                        // soon as it reaches 10 entries; anything below that waits for later
                        // snapshots or reset.
                        withContext(scope) {
                            val normalImpressionsTemp = normalImpressions
                            logState("Initiating track event for the following impressions: $normalImpressionsTemp")
                            normalImpressions = emptyList()
                            if (normalImpressionsTemp.isEmpty()) return@withContext
                            productImpressionTracker.removeImpressions(normalImpressionsTemp)
                        }
                    }

                    // once the sponsored impression list reaches a fixed size, dispatch a track event
                    if (sponsoredImpressions.size >= 10) {
                        withContext(scope) {
                            val sponsoredImpressionsTemp = sponsoredImpressions
                            logState("Initiating track event for the following sponsored impressions: $sponsoredImpressionsTemp")
                            sponsoredImpressions = emptyList()
                            if (sponsoredImpressionsTemp.isEmpty()) return@withContext
                            productImpressionTracker.storeImpressions(sponsoredImpressionsTemp)
                        }
                    }
                }
            }
        }
    }

    /**
     * The instance hashCode in each message separates logs from several processors that share the
     * same tag.
     */
    private fun logState(message: String): Unit =
        Timber.tag("Impression Tracking").d("CandidateProcessor instance: ${hashCode()} - $message")
}
