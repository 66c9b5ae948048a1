package app.address6;

import app.ui2.MdqState;

import kotlin.jvm.functions.Function1;

public final class AddressStateMapper2 implements Function1 {
    public final AddressViewModel state;

    public AddressStateMapper2(AddressViewModel addressViewModel) {
        this.state = addressViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // withFlag(false) runs first, and the copy below builds on that result, not on the
        // incoming state.
        AddressViewState addressViewState = ((AddressViewState) obj).withFlag(false);
        AddressViewModel addressViewModel = this.state;
        // Three strings are resolved from resource ids on every invoke and go into a new MdqState
        // for the returned copy.
        String text = addressViewModel.resourceProvider.getText(2131951723);
        String text2 = addressViewModel.resourceProvider.getText(2131952252);
        String text3 = addressViewModel.resourceProvider.getText(2131952410);
        return AddressViewState.copy$default(addressViewState, false, null, null, null, null, null, null, null, false, false, false, false, false, false,
                new MdqState(null, null, true, text, text2, null, text3, null, null, null, 1955), 32767);
    }
}
