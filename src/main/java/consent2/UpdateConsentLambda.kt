/*
 * Suspend block that forwards one full consent update action, together with a target class, to the
 * manager's plugin registry.
 */
package consent2

import com.segment.analytics.kotlin.consent.UpdateConsentStateActionFull

import kotlin.reflect.KClass

class UpdateConsentLambda(
    private val manager: ConsentManager2,
    private val action: UpdateConsentStateActionFull,
    private val type: KClass<*>
) {
    suspend operator fun invoke() {
        manager.plugins.updateConsent(action, type)
    }
}
