/*
 * Holds the suspended state of handler.handleState: its fields keep values across suspension
 * points, and invokeSuspend stores the resumed result, flags resumption in label, then re-enters
 * handleState with this same frame.
 */
package app.registration

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RegistrationContinuation(
    @JvmField
    val handler: RegistrationEffectHandler,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var succeeded: RegistrationSucceeded? = null

    @JvmField
    var profile: AuthUserProfile? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the state machine is being resumed.
        label = label or Int.MIN_VALUE
        return handler.handleState(null, this)
    }
}
