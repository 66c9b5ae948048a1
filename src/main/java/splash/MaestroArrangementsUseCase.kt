/*
 * Contract for a suspending arrangements step that SplashViewModel awaits before it picks a route.
 */
package splash

interface MaestroArrangementsUseCase {
    suspend fun applyArrangements()
}
