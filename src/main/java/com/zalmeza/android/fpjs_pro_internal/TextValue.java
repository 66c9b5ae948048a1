package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps one String; only the branch where v2 is even can return it.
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
        int v1 = TextValue.accessCount;
        // (v1 & 9) + (v1 | 9) equals v1 + 9. With the initial count of 1 this gives 10.
        int v2 = (v1 & 9) + (v1 | 9);
        int v3 = v2 % 128;
        if (v2 % 2 == 0) {
            v3 += 123;
            TextValue.accessCount = v3 % 128;
            if (v3 % 2 == 0) {
                throw null;
            }
            return text;
        }
        v3 += 123;
        TextValue.accessCount = v3 % 128;
        if (v3 % 2 != 0) {
            throw null;
        }
        throw null;
    }
}
