/*
 * Function0 that builds a save intent from five MutableState holders and the selected type, then
 * passes it to an intent callback. The states are read when the action fires, not at construction,
 * so the intent carries their latest values.
 */
package app.address7;

import app.address6.AddressIntent;
import app.address6.AddressTypeOption;
import app.address6.AddressUiStateHolder;

import h0.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Save action: once an address type is selected, sends OnSaveClicked with the current field values to the callback.
public final class InAppMessageCollector implements Function0 {
    public final AddressUiStateHolder source;
    public final Function1 callback;
    public final MutableState titleState;
    public final MutableState bodyState;
    public final MutableState ctaState;
    public final MutableState imageState;
    public final MutableState dismissState;

    public InAppMessageCollector(AddressUiStateHolder source, MutableState titleState, MutableState bodyState,
                                 MutableState ctaState, MutableState imageState, MutableState dismissState, Function1 callback) {
        this.source = source;
        this.callback = callback;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.ctaState = ctaState;
        this.imageState = imageState;
        this.dismissState = dismissState;
    }

    @Override
    public Object invoke() {
        // The selection is queried on every invocation, so a choice made after construction is
        // picked up.
        AddressTypeOption option = this.source.getSelectedType();

        // A null selection skips the whole block: no state is read and the callback is not
        // invoked.
        if (option != null) {
            Function1 onIntent = this.callback;
            String title = (String) this.titleState.getValue();
            String body = (String) this.bodyState.getValue();
            String cta = (String) this.ctaState.getValue();
            String image = (String) this.imageState.getValue();
            // The first four states must hold Strings and the last a Boolean, or the casts throw
            // ClassCastException.
            AddressIntent.OnSaveClicked intent = new AddressIntent.OnSaveClicked(option, title, body, cta,
                    image, (Boolean) this.dismissState.getValue());
            onIntent.invoke(intent);
        }
        return Unit.INSTANCE;
    }
}
