/*
 * Chooses its behaviour by the kind fixed at construction. Kind 0 casts the receiver to d1.L_2,
 * passes it to d1.H_2.m and returns Unit; any other kind treats the receiver as an Android Context
 * and returns the result of AppConfigStore.a.
 */
package app.ui.content;

import android.content.Context;

import io.intercom.android.sdk.identity.AppConfigStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingConfigFunction1 implements Function1 {
    public final int kind;
    public DispatchingConfigFunction1(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 0:
                d1.H_2.m((d1.L_2) receiver);
                return Unit.INSTANCE;
            default:
                return AppConfigStore.a((Context) receiver);
        }
    }
}
