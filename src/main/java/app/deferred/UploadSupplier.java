/*
 * Makes a four-way choice by kind: 0 returns c7_2.g(), 1 returns UploadSizeLimitDialogKt.d(), 2
 * returns Unit, and any other value returns BrazeNotificationActionUtils.j().
 */
package app.deferred;

import app.core.c7_2;

import com.braze.push.BrazeNotificationActionUtils;

import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadSupplier implements Function0<Object> {
    public final int kind;

    public UploadSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return c7_2.g();
            case 1: return UploadSizeLimitDialogKt.d();
            // This branch does no work, so kind 2 yields Unit with no side effects.
            case 2:
                return Unit.INSTANCE;
            default:
                return BrazeNotificationActionUtils.j();
        }
    }
}
