/*
 * Kind 0 returns u5_2.b() and any other kind returns WebViewUtilsKt.a(); the branch is chosen
 * again on each invoke().
 */
package app.deferred;

import app.core.u5_2;

import com.braze.ui.support.WebViewUtilsKt;

import kotlin.jvm.functions.Function0;

public final class DeferredU5OrWebView implements Function0 {
    public final int kind;

    public DeferredU5OrWebView(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return u5_2.b();
            default: return WebViewUtilsKt.a();
        }
    }
}
