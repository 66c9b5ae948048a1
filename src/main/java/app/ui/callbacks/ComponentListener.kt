/*
 * Registration status callbacks that default to doing nothing, so implementers override only what
 * they need.
 */
package app.ui.callbacks

import registration.RegistrationStatus

interface ComponentListener {

    fun onStart(status: RegistrationStatus) = Unit

    fun onResult(status: RegistrationStatus?) = Unit

    fun onError(status: RegistrationStatus?) = Unit
}
