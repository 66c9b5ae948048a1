package app.voucher2

import app.R

class OverlayResultHandler(private val viewModel: CheckoutVoucherViewModel) {
    suspend operator fun invoke() {
        // Exactly one of the two updates runs, depending on the verification result.
        // A sent verification mail hides the input's warning and says so; a failure shows the error.
        viewModel.verifyEmailUseCase.verifyEmail().onFailure {
            viewModel.updateState { it.copy(errorMessage = viewModel.lazyResource.value) }
        }.onSuccess {
            viewModel.updateState {
                it.copy(voucherInputState = it.voucherInputState.copy(emailVerificationWarningVisible = false),
                    infoMessage = viewModel.stringResources.getText(R.string.res_verify_email_sent))
            }
        }
    }
}
