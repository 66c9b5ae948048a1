/*
 * Kind 0 returns m1_2.c() and any other kind returns HomeContentScreenKt.e(); the branch is chosen
 * again on each invoke().
 */
package app.deferred;

import app.core.m1_2;

import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;

import kotlin.jvm.functions.Function0;

public final class DeferredM1OrHome implements Function0 {
    public final int kind;

    public DeferredM1OrHome(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return m1_2.c();
            default: return HomeContentScreenKt.e();
        }
    }
}
