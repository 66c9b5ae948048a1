/*
 * Kind 0 returns the cache's miss message and any other kind returns the in-app view wrapper's
 * close message. No target is held, so nothing carries over between invokes.
 */
package app.deferred;

import app.core.CacheManager;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class CacheMissWrapperThunk implements Function0 {
    public final int kind;

    public CacheMissWrapperThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CacheManager.missMessage();
            default: return DefaultInAppMessageViewWrapper.closeMessage();
        }
    }
}
