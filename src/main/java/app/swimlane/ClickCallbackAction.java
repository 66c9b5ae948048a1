/*
 * A zero-argument action that reads the deeplink from a swimlane state's button state. When
 * present, it passes the deeplink to a one-argument callback.
 */
package app.swimlane;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.button.DeeplinkButtonState;

public final class ClickCallbackAction implements Function0 {
    public final Function1 onClick;
    public final InnerEnhancedSwimlaneState state;

    public ClickCallbackAction(InnerEnhancedSwimlaneState innerEnhancedSwimlaneState, Function1 function1) {
        this.state = innerEnhancedSwimlaneState;
        this.onClick = function1;
    }

    @Override
    public final Object invoke() {
        // Nothing happens when there is no button state or the button has no deeplink. The
        // callback only ever receives a non-null string.
        DeeplinkButtonState deeplinkButtonState = this.state.getButtonState();
        if (deeplinkButtonState != null) {
            String str = deeplinkButtonState.getDeeplink();
            if (str != null) {
                this.onClick.invoke(str);
            }
        }
        return Unit.INSTANCE;
    }
}
