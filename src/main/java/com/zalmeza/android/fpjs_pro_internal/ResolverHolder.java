/*
 * Wraps an Android ContentResolver that may be null, so any code that reads resolver must handle
 * the case where it is absent.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.ContentResolver;

import org.jetbrains.annotations.Nullable;

public final class ResolverHolder {
    public static int primaryFlowState;
    public static int secondaryFlowState = 1;
    @Nullable
    public final ContentResolver resolver;

    public ResolverHolder(@Nullable ContentResolver resolver) {
        this.resolver = resolver;
    }
}
