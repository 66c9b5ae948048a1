/*
 * Resumes a suspended LoginPresenter.submitLogin by storing the resume result and calling it again
 * with this continuation.
 */
package app.login

import com.melvotec.consumer.feature.login.presentation.LoginPresenter
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoginPresenterContinuation(
    @JvmField val presenter: LoginPresenter,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit and leaves the lower bits unchanged. For
        // example, label 2 becomes Int.MIN_VALUE + 2.
        this@LoginPresenterContinuation.label = this@LoginPresenterContinuation.label or Int.MIN_VALUE
        return LoginPresenter.submitLogin(presenter, this)
    }
}
