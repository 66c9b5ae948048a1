/*
 * Dispatches a one-argument call on kind using two untyped captures. Kind 0 reports a toggle built
 * from the checked Boolean; kind 1 maps an outdoor view state; other kinds handle a login click.
 */
package app.consent

import ci.SelectOutdoorViewState
import app.consent2.ConsentCategory
import app.sections.mapping.toSections
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel
import com.melvotec.consumer.feature.login.presentation.LoginEvent
import com.melvotec.consumer.feature.login.presentation.LoginState

class SwitchingCallback1Pair(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any) -> Any {
    /**
     * Fixes kind 2 and stores the callback first and the state second, matching the casts in the
     * else branch.
     */
    constructor(loginState: LoginState, callback: (LoginEvent) -> Unit) : this(2, callback, loginState)

    override fun invoke(p1: Any): Any = when (kind) {
        0 -> (first as (PrivacyEvent) -> Unit).invoke(
            PrivacyEvent.OnCategoryToggled(
                (second as ConsentCategory).copy(checked = p1 as Boolean),
            ),
        )
        1 -> (p1 as SelectOutdoorViewState).copy(
            isCurrentLocationRequest = (second as SelectOutdoorViewModel).isSelectButtonEnabled.value as Boolean,
            clickedMapZone = (first as List<*>).toSections(),
        )
        else -> {
            val loginState = second as LoginState
            val callback = first as (LoginEvent) -> Unit
            // The click is forwarded only when login is enabled and not loading, so taps during a
            // request are dropped.
            if (loginState.isLoginEnabled) {
                if (!loginState.isLoading) {
                    callback.invoke(LoginEvent.LoginButtonClicked)
                }
            }
            Unit
        }
    }
}
