/*
 * Immutable record of a text split into prefix, body and suffix, together with a Kotlin IntRange,
 * which includes both of its ends.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class ParsedRange {
    public static int primaryFlowState;
    public static int secondaryFlowState = 1;
    @NotNull
    public final String prefix;
    @NotNull
    public final String suffix;
    @NotNull
    public final String body;
    @NotNull
    public final IntRange range;

    public ParsedRange(@NotNull String prefix, @NotNull String suffix, @NotNull String body, @NotNull IntRange range) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.body = body;
        this.range = range;
    }
}
