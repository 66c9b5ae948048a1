/*
 * Exposes a session flow. The auth repository extends it.
 */
package auth

import session.SessionFlow

interface UserSessionSource {
  val sessionFlow: SessionFlow
}
