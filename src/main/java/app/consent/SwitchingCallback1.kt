package app.consent

import com.melvotec.consumer.feature.login.presentation.LoginEvent

/**
 * Kind 0 forwards p1 as a PrivacyEvent; other kinds send it as email text.
 */
class SwitchingCallback1(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> (target as PrivacySettingsViewModel).handleEvent(p1 as PrivacyEvent)
        else -> (target as (LoginEvent) -> Unit).invoke(LoginEvent.EmailFieldChanged(p1 as String))
    }
}
