/*
 * Holds one argument and a kind; kind 0 passes an h9_2 to z1_2.b, kind 1 an Application to
 * getMessageVersion.G1, and any other kind an AppIdentityInjector to AppIdentityInjector.l.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.h9_2;
import app.core.z1_2;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class DeferredZ1OrAppIdentity implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredZ1OrAppIdentity(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return z1_2.b((h9_2) value);
            case 1: return getMessageVersion.G1((Application) value);
            default: return AppIdentityInjector.l((AppIdentityInjector) value);
        }
    }
}
