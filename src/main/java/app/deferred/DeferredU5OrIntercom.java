/*
 * Holds one argument and a kind; invoke() passes an i5_2 to u5_2.a, an Application to
 * getMessageVersion.M0, or sends the Initialize event to a bottom sheet's view model. The third
 * branch acts by side effect and returns Unit, and every call sends the event again.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.i5_2;
import app.core.u5_2;

import app.voucher2.WellaRiaBottomSheet;
import app.voucher2.WellaRiaEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredU5OrIntercom implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredU5OrIntercom(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an i5_2, kind 1 an Application, and any other kind a
        // WellaRiaBottomSheet.
        switch (kind) {
            case 0: return u5_2.a((i5_2) value);
            case 1: return getMessageVersion.M0((Application) value);
            default: {
                WellaRiaBottomSheet sheet = (WellaRiaBottomSheet) value;
                WellaRiaEvent.Initialize event = WellaRiaEvent.Initialize.INSTANCE;
                // The view model is fetched through the sheet's getter at call time rather than
                // stored, so the event reaches whatever the sheet returns then.
                sheet.getWellaRiaViewModel().onEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}
