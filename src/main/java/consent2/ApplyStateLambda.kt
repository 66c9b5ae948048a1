/*
 * Suspend block that hands one fixed consent state to the manager's plugin registry.
 */
package consent2

import com.segment.analytics.kotlin.consent.ConsentState

class ApplyStateLambda(
    private val manager: ConsentManager2,
    private val state: ConsentState
) {
    suspend operator fun invoke() {
        manager.plugins.applyState(state)
    }
}
