package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps one String; only the branch where sum is even can return it.
 */
public final class TextValue extends Outcome2 {
    public static int accessCount = 1;
    @NotNull
    public final String text;

    public TextValue(@NotNull String text) {
        super();
        this.text = text;
    }

    @Override
    public final Object getValue() {
        int count = TextValue.accessCount;
        // (count & 9) + (count | 9) equals count + 9. With the initial count of 1 this gives 10.
        int sum = (count & 9) + (count | 9);
        int next = sum % 128;
        if (sum % 2 == 0) {
            next += 123;
            TextValue.accessCount = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return text;
        }
        next += 123;
        TextValue.accessCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        throw null;
    }
}
