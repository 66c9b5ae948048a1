package app.voucher2

class OverlayResultHandler(private val viewModel: CheckoutVoucherViewModel) {
    suspend operator fun invoke() {
        // Exactly one of the two updates runs, depending on the verification result.
        viewModel.verifyEmailUseCase.verifyEmail().onFailure {
            viewModel.updateState(verifyEmailFailedUpdate(viewModel))
        }.onSuccess {
            viewModel.updateState(verifyEmailSucceededUpdate(viewModel))
        }
    }
}
