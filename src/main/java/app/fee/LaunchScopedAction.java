/*
 * Starts FeeScreens.AwaitSignalEffect as a coroutine on the stored scope and hands it the sheet
 * controller. It returns at once without waiting for that coroutine.
 */
package app.fee;

import coroutines.CoroutineLauncher;
import coroutines.LaunchScope;

import material.SheetController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchScopedAction implements Function0 {
    public final LaunchScope scope;
    /**
     * Held only so that it can be passed into the launched effect.
     */
    public final SheetController eventHandler;

    public LaunchScopedAction(LaunchScope scope, SheetController sheetState) {
        this.scope = scope;
        this.eventHandler = sheetState;
    }

    public final Object invoke() {
        FeeScreens.AwaitSignalEffect block = new FeeScreens.AwaitSignalEffect(this.eventHandler, null);
        CoroutineLauncher.launch(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
