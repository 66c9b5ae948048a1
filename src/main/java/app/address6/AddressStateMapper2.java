package app.address6;

import app.R;
import app.ui2.MdqState;

import kotlin.jvm.functions.Function1;

/** The save's error state: loading off and the error dialog shown. */
public final class AddressStateMapper2 implements Function1<AddressViewState, AddressViewState> {
    public final AddressViewModel viewModel;

    public AddressStateMapper2(AddressViewModel addressViewModel) {
        this.viewModel = addressViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AddressViewState invoke(AddressViewState currentState) {
        // withLoading(false) runs first, and the copy below builds on that result, not on the
        // incoming state.
        AddressViewState addressViewState = currentState.withLoading(false);
        AddressViewModel addressViewModel = this.viewModel;
        // Three strings are resolved from resource ids on every invoke and go into a new MdqState
        // for the returned copy.
        String title = addressViewModel.getResourceProvider().getText(R.string.address_details_title);
        String message = addressViewModel.getResourceProvider().getText(R.string.address_details_save_error);
        String primaryButtonText = addressViewModel.getResourceProvider().getText(R.string.address_details_save_error_button);
        return addressViewState.withErrorDialog(new MdqState(null, null, true, title, message, null, primaryButtonText, null, null, MdqState.Style.Default));
    }
}
