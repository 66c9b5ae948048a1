/*
 * Suspending contract to store or remove candidates of unchecked element type.
 */
package app.preload

interface ImpressionRepository {
    suspend fun storeImpressions(
        candidates: List<*>
    )

    suspend fun removeImpressions(
        candidates: List<*>,
    )
}
