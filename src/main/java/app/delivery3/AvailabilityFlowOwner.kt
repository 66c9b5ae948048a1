/*
 * Receives each state from AvailabilityCheckerImpl before checkAvailability returns it.
 */
package app.delivery3

interface AvailabilityFlowOwner {
    suspend fun emit(availabilityState: AvailabilityChecker.AvailabilityState)
}
