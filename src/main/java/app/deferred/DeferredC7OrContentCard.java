/*
 * Chooses a source by kind on every invoke(): kind 0 returns c7_2.f0(), and any other value
 * returns BrazeContentCardUtils.a().
 */
package app.deferred;

import app.core.c7_2;

import com.braze.ui.contentcards.BrazeContentCardUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredC7OrContentCard implements Function0 {
    public final int kind;

    public DeferredC7OrContentCard(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return c7_2.f0();
            default: return BrazeContentCardUtils.a();
        }
    }
}
