/*
 * A no-argument function chosen by type. Type 0 returns a fresh Offset copied from the packed
 * value of a mutable state's current Offset, and any other type returns a helper's result for an
 * Application.
 */
package ui;

import android.app.Application;

import app.lambda.getMessageVersion;

import geometry.Offset;

import kotlin.jvm.functions.Function0;

import runtime.MutableState3;

public final class ThunkInvoker implements Function0 {

    public final Object callback;
    public final int type;

    public ThunkInvoker(Object callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object node;
        switch (type) {
            case 0:
                MutableState3 mutableState3 = (MutableState3) callback;
                // A new Offset is built on every call, so each caller gets the state's value as of
                // that call.
                node = new Offset(((Offset) mutableState3.getValue()).packedValue);
                break;
            default:
                Application application = (Application) callback;
                node = getMessageVersion.o0(application);
                break;
        }
        return node;
    }
}
