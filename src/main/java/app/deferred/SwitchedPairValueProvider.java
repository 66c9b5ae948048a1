/*
 * Kind 0 describes a StateHolder target, kind 1 reads an Offset out of a MutableState3 target, and
 * any other kind gives an Application target to the config provider.
 */
package app.deferred;

import geometry.Offset;

import app.core.StateHolder;

import android.app.Application;

import app.lambda.ApplicationProviders;

import applier.CartApplier;

import defaults.OffsetDefaults;

import runtime.MutableState3;

import kotlin.jvm.functions.Function0;

public final class SwitchedPairValueProvider implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchedPairValueProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: return StateHolder.describeState(((StateHolder) obj));
            case 1:
                MutableState3 mutableState3 = (MutableState3) obj;
                CartApplier cartApplier = OffsetDefaults.applier;
                // The state is read when invoke runs, not at construction, so the result reflects
                // the state's value at that moment.
                long packedValue = ((Offset) mutableState3.getValue()).packedValue;
                // Returns a new Offset carrying the same packed value instead of the stored
                // instance.
                return new Offset(packedValue);
            default: return ApplicationProviders.provideConfig((Application) obj);
        }
    }
}
