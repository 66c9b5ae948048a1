/*
 * Contract for a callable that yields the profile screen state stream.
 */
package app.account.state

import account.ui.UserProfileState
import app.flow2.ColdFlow

interface AccountStateFlowSource {
    operator fun invoke(): ColdFlow<UserProfileState>
}
