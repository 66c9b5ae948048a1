package app.consent

import com.melvotec.consumer.feature.login.presentation.LoginEvent

/**
 * Kind 0 forwards the value as a PrivacyEvent; other kinds send it as email text.
 */
class SwitchingCallback1(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> (target as PrivacySettingsViewModel).handleEvent(value as PrivacyEvent)
        else -> (target as (LoginEvent) -> Unit).invoke(LoginEvent.EmailFieldChanged(value as String))
    }
}
