/*
 * Defers one of two static calls on the stored argument, chosen by a selector fixed at
 * construction.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class UserListThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public UserListThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The raw ArrayList cast checks only the list's class, not the types of its
                // elements.
                return bo.app.u7_2.a((ArrayList) this.argument);
            default:
                // Any selector other than 0 needs an Application, or the cast throws
                // ClassCastException on invoke.
                return getMessageVersion.Z0((Application) this.argument);
        }
    }
}
