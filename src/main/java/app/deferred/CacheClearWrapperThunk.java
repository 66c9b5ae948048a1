/*
 * Takes no target. Kind 0 returns the cache's clear message and any other kind returns the in-app
 * view wrapper's open message, fetched afresh on each invoke.
 */
package app.deferred;

import app.core.CacheManager;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class CacheClearWrapperThunk implements Function0 {
    public final int kind;

    public CacheClearWrapperThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CacheManager.clearMessage();
            default: return DefaultInAppMessageViewWrapper.openMessage();
        }
    }
}
