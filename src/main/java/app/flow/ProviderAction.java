/*
 * Holds a target and a kind so that a later invoke() either returns a value computed from the
 * target or, in the bottom-sheet case, sends a Back event to its view model and returns Unit.
 */
package app.flow;

import G.Q_2;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.voucher2.WellaRiaBottomSheet;
import app.voucher2.WellaRiaEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind selects the target's type: 0 expects a Q_2, 1 an Application, and anything else a
 * WellaRiaBottomSheet. A mismatch throws ClassCastException.
 */
public final class ProviderAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public ProviderAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Q_2 state = (Q_2) this.target;
                // Kinds 0 and 1 return the result of the call itself rather than Unit, so a caller
                // cannot treat every result as Unit.
                return state.i();
            case 1:
                Application application = (Application) this.target;
                return getMessageVersion.d(application);
            default:
                WellaRiaBottomSheet bottomSheet = (WellaRiaBottomSheet) this.target;
                bottomSheet.getWellaRiaViewModel().onEvent(WellaRiaEvent.Back.instance);
                return Unit.INSTANCE;
        }
    }
}
