/*
 * Callback object that wraps each Google credential request in a GoogleCredentialNeeded state and
 * passes it to the view model's handleResult.
 */
package app.registration

import credential.google.RequestWrapper

internal class CredentialResponseHandler(
    private val viewModel: SignUpViewModel
) : (RequestWrapper) -> Unit {

    override fun invoke(request: RequestWrapper) {
        val state = RegistrationState.GoogleCredentialNeeded(request = request)
        viewModel.handleResult(state)
    }
}
