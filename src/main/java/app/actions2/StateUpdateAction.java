/*
 * Zero-argument callback that pairs a state holder with either a map view model or another
 * callback, and kind decides which of the two it treats the callback field as.
 */
package app.actions2;

import h0.D0_2;
import h0.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 sends a confirm event built from the current state; any other kind
 * sets the state to true and then runs the callback.
 */
public final class StateUpdateAction implements Function0 {

    /**
     * A single holder is read as a ViewState for kind 0 and written with a Boolean for other
     * kinds, so what it must hold depends on the kind it was built with.
     */
    public final D0_2 stateHolder;

    /**
     * Holds a MapViewModel for kind 0 and a Function0 for any other kind; invoke casts it to
     * match.
     */
    public final Object callback;

    public final int kind;

    public StateUpdateAction(
            Object callback,
            D0_2 stateHolder,
            int kind) {
        this.kind = kind;
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                app.map2.MapViewModel viewModel =
                        (app.map2.MapViewModel) this.callback;
                d2_2 stateHolder = this.stateHolder;
                viewModel.handleEvent(new app.map2.MapEvent.ConfirmClicked(
                        ((app.map2.ViewState) stateHolder.getValue()).latLng,
                        ((app.map2.ViewState) stateHolder.getValue()).distanceInMeters));
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 callback =
                        (kotlin.jvm.functions.Function0) this.callback;
                // The state is set before the callback runs, so the callback already sees true
                // when it reads the holder.
                this.stateHolder.setValue(Boolean.TRUE);
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
