/*
 * Selects among three no-argument calls by kind: 0 returns ie_2.R(), 1 returns
 * SendMediaUseCase.a() from the Intercom SDK, and other values return Braze.Companion.o().
 */
package app.deferred;

import app.core.ie_2;

import com.braze.Braze;

import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase;

import kotlin.jvm.functions.Function0;

public final class MediaSupplier implements Function0<Object> {
    public final int kind;

    public MediaSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ie_2.R();
            case 1:
                return SendMediaUseCase.a();
            default:
                return Braze.Companion.o();
        }
    }
}
