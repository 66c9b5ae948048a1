/*
 * A zero-argument action that follows the heading state of an EnhancedSwimlaneState to its
 * button's deeplink. It hands the deeplink, when present, to a one-argument callback.
 */
package app.swimlane;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.button.DeeplinkButtonState;

public final class SelectCallbackAction implements Function0<Unit> {
    public final Function1 onSelect;
    public final EnhancedSwimlaneState state;

    public SelectCallbackAction(EnhancedSwimlaneState enhancedSwimlaneState, Function1 function1) {
        this.state = enhancedSwimlaneState;
        this.onSelect = function1;
    }

    @Override
    public final Unit invoke() {
        // getHeadingState must not return null, since its result is dereferenced directly. A null
        // button state or deeplink results in no call.
        DeeplinkButtonState buttonState = this.state.getHeadingState().getButtonState();
        if (buttonState != null) {
            String str = buttonState.getDeeplink();
            if (str != null) {
                this.onSelect.invoke(str);
            }
        }
        return Unit.INSTANCE;
    }
}
