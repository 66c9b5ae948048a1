/*
 * Action carrying the Google credential obtained during sign-in.
 */
package app.registration

import credential.google.CredentialWrapper

data class GoogleCredentialRetrieved(val credentialWrapper: CredentialWrapper) : RegistrationAction()
