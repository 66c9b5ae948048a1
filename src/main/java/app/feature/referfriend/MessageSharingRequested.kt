/*
 * Screen result asking for the given reference message to be shared.
 */
package app.feature.referfriend

import app.referfriend.ReferenceMessage

internal data class MessageSharingRequested(val message: ReferenceMessage) : ScreenResult
